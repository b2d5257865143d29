package com.garvilia.bam.clients.odcadimport;

/**
 * <p>Title: ODCadImportBamConstants</p>
 * <p>Description: Constants of the OD CAD import module that supports
 	BAM logging</p>
 */
public class ODCadImportBamConstants {

	//define the process name that is declaring events no limit on number and variety of modules that can go into the BAM
	public static String PROCESS_NAME="OD CAD IMPORT";

	//TODO: review these
	public static final String EVENT_SRC_SERVICE = "ODCadImporter";
	/**
	 * These event names match the OD ticket importer's. Only the process name and event source
	 * separate the two.
	 */
	public static final String EVENT_ADDED = "AddCandidateEvent";
	public static final String EVENT_SERVICE_INIT = "ServiceInitialized";
	public static final String EVENT_TIMESTAMP = "SaveTime";
	public static final String STATUS_SUCCESS="success";
	public static final String STATUS_FAILURE="failure";
        public static final String EVENT_EXCEPTION = "Exception";
        public static final String EVENT_LOGGING = "Logging";

}
