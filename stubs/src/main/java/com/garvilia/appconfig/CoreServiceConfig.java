package com.garvilia.appconfig;

import com.garvilia.appconfig.client.ConfigClient;

/**
 * Stand-in for the maker's CoreServiceConfig: each app's service path, read through ConfigClient.
 */
public class CoreServiceConfig {

    public AppConfig getAppConfig(String app) {
        return new AppConfig(ConfigClient.setting(app));
    }

    public static class AppConfig {
        private final String serviceURL;

        AppConfig(String serviceURL) {
            this.serviceURL = serviceURL;
        }

        public String getServiceURL() {
            return serviceURL;
        }
    }
}
