/*
 * Posts each BAMCommand to the BAM web service through FipsUtil and returns the reply. The service
 * URL is static and shared by every handler. It is resolved from the config service, keyed by the
 * configkey system property, when a command is sent while it is unset. The async flag is per
 * instance: async posts discard any reply, so processCommand returns null, as it also does after
 * any exception.
 */
package com.garvilia.bam.domain;

import com.garvilia.appconfig.CoreServiceConfig;
import com.garvilia.appconfig.client.ConfigClient;
import com.garvilia.fipsnss.FipsUtil;

import org.apache.log4j.Logger;

/**
 * <p>Title: BAMClientCommandHandler</p>
 * <p>Description: The BAM client command handler is called by the BAMClient
 *							module to deliver command oriented messages to the central
 *							BAM web service.</p>
 */

public class BAMClientCommandHandler {
	
    private static Logger log = Logger.getLogger(BAMClientCommandHandler.class.getName());
    static String service = null;
	private boolean async = false;
	
	public static void main(String[] args) throws Exception{
	}
	
	public BAMClientCommandHandler() {
	}

	public BAMClientCommandHandler(boolean async) {
		this.async = async;
	}

	
	private synchronized void configMyService(){
		if(service==null){
			String configKey = System.getProperty("configkey");
			CoreServiceConfig coreConfig = ConfigClient.getCoreServiceConfig(configKey);
			// Builds an https URL from the config host and port plus the bam app's service path.
			String tempService = coreConfig.getAppConfig("bam").getServiceURL();
			 // set fips appropriately for this service
			String url = FipsUtil.buildUrl("https", ConfigClient.getConfigHost(), ConfigClient.getConfigPort(), tempService);
			// Sets the shared static service field through setService.
			BAMClient.setServiceURL(url);
			
			log.info("BAM service definition" + service);
		}
	}

	public Object processCommand(BAMCommand c) {

		Object o = null;

		try {

			if (service == null) {
				configMyService();
			}

			log.debug(" command = " + c.getCommandName() + " command params : " + c.getCommandParams().toString());
			
			if(async){
				FipsUtil.doFipsPost(service,c,null);
			} else {				
				o = FipsUtil.doFipsPost(service,c);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Exception sending BAM request. ", ex);
		}

		return o;

	}

	public static String getService() {
		return service;
	}

	public static void setService(String service) {
            log.info("setting BAM service to: " + service);
		BAMClientCommandHandler.service = service;
	}

	public boolean isbAsync() {
		return async;
	}

	public void setbAsync(boolean bAsync) {
		this.async = bAsync;
	}
}
