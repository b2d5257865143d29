package com.garvilia.bam.clients.visionaircadimport;

/**
 * <p>Title: VisionAirBamConstants</p>
 * <p>Description: Constants of the Vision Air CAD import module that supports
 	BAM logging</p>
 */
public class VisionAirBamConstants {

	//define the process name that is declaring events no limit on number and variety of modules that can go into the BAM
	public static String PROCESS_NAME="VISION AIR CAD IMPORT";

	//TODO: review these
	public static final String EVENT_SRC_SERVICE = "VisionAirCadImporter";
	/**
	 * This module defines no event names of its own, only statuses and Logging.
	 */
	public static final String STATUS_SUCCESS="success";
	public static final String STATUS_FAILURE="failure";
    public static final String EVENT_LOGGING = "Logging";

}
