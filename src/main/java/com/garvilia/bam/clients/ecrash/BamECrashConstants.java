package com.garvilia.bam.clients.ecrash;

/**
 * Event names for the ECRASH_IMPORT process. Its status values are the same lowercase text the
 * other modules use.
 */
public class BamECrashConstants {

	//define the process name that is declaring events no limit on number and variety of modules that can go into the BAM
	public static String PROCESS_NAME="ECRASH_IMPORT";

	//TODO: review these
	public static final String EVENT_SRC_SERVICE = "ECrashImportService";
	public static final String EVENT_CRASH_RECEIVED = "CrashReceived";
	public static final String STATUS_SUCCESS="success";
	public static final String STATUS_FAILURE="failure";
    public static final String EVENT_EXCEPTION = "Exception";
    public static final String EVENT_LOGGING = "Logging";


}
