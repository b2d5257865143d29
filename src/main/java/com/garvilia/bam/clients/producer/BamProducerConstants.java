package com.garvilia.bam.clients.producer;

/**
 * <p>Title: BamProducerConstants</p>
 * <p>Description: Constants of the hub producer module that supports
 	BAM logging</p>
 */
public class BamProducerConstants {

	//define the process name that is declaring events no limit on number and variety of modules that can go into the BAM
	public static String PROCESS_NAME="HUBPRODUCER";

	//TODO: review these
	public static final String EVENT_SRC_SERVICE = "HubProducerService";
	/**
	 * This name matches BamHubConstants, so queries must also filter on process name.
	 */
	public static final String EVENT_DOC_RECEIVED = "DocumentReceived";
	public static final String EVENT_SAVE_RUN_TIME = "LastRunTime";
	public static final String STATUS_SUCCESS="success";
	public static final String STATUS_FAILURE="failure";

}
