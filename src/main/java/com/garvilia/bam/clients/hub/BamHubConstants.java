package com.garvilia.bam.clients.hub;

/**
 * DocumentReceived is also used by HUBPRODUCER, so the process name is what tells the two apart.
 */
public class BamHubConstants {

	//define the process name that is declaring events no limit on number and variety of modules that can go into the BAM
	public static String PROCESS_NAME="HUB";

	//TODO: review these
	public static final String EVENT_SRC_SERVICE = "HUBService";
	public static final String EVENT_DOC_RECEIVED = "DocumentReceived";
	public static final String STATUS_SUCCESS="success";
	public static final String STATUS_FAILURE="failure";


}
