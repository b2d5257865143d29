package com.garvilia.bam.clients.cam;

/**
 * <p>Title: CamBamConstants</p>
 * <p>Description: Constants of the CAM module that supports
 	BAM logging</p>
 */
public class CamBamConstants {

	//define the process name that is declaring events no limit on number and variety
    //of modules that can post events into the central BAM Service
	public static String PROCESS_NAME="CAM";

	//*****************************************************************************
	//The qualified names of basic BAM event types
	public static final String EVENT_SRC_SERVICE = "CamService";
	/**
	 * BamCam only queries the CamService source, so events tagged with these other sources never
	 * appear there.
	 */
	public static final String EVENT_SRC_GUI = "CamAdminGui";
	public static final String EVENT_SYNC_OPERATOR = "CamSync";


	//*****************************************************************************
	//Define some basic event types and other contants
	public static final String EVENT_LOGIN = "Login";
	/**
	 * The stored value is Logout, so queries must match that text.
	 */
	public static final String EVENT_LOGOFF = "Logout";
	/**
	 * BamCam's eventtypes list has seven of these names and leaves out Logout and Unenrolled.
	 */
	public static final String EVENT_ENROLLED = "Enrolled";
	public static final String EVENT_CLEARED = "Cleared";
	public static final String EVENT_UPDATED = "Updated";
	public static final String EVENT_DELETED = "Deleted";
	public static final String EVENT_CREATED = "Created";
	public static final String EVENT_LOCKED = "Locked";
	public static final String EVENT_UNENROLLED = "Unenrolled";


	//*****************************************************************************
	//Define some statuses (used everywhere)
	public static final String STATUS_SUCCESS="success";
	/**
	 * Statuses are lowercase. getFailedLoginAttempts compares eventStatus with this exact text.
	 */
	public static final String STATUS_FAILURE="failure";

}
