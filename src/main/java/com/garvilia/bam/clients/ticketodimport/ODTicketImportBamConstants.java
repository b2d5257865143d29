package com.garvilia.bam.clients.ticketodimport;

/**
 * <p>Title: ODTicketImportBamConstants</p>
 * <p>Description: Constants of the OD ticket import module that supports
 	BAM logging</p>
 */
public class ODTicketImportBamConstants {

	//define the process name that is declaring events no limit on number and variety of modules that can go into the BAM
	public static String PROCESS_NAME="OD TICKET IMPORT";

	//TODO: review these
	public static final String EVENT_SRC_SERVICE = "ODTicketImporter";
	/**
	 * These event names match the OD CAD importer's. Only the process name and event source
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
