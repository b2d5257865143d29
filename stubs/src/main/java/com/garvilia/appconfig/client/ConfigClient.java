package com.garvilia.appconfig.client;

import com.garvilia.appconfig.CoreServiceConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the maker's ConfigClient, which asks the company's config server. This one reads
 * appconfig.properties from the class path, each setting overridable by a system property of the
 * same name.
 */
public class ConfigClient {

    private static final Properties settings = new Properties();

    static {
        try (InputStream in = ConfigClient.class.getResourceAsStream("/appconfig.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("appconfig.properties not readable", e);
        }
    }

    public static String setting(String name) {
        return System.getProperty(name, settings.getProperty(name));
    }

    /**
     * The key names a configuration on the real config server; the stand-in has only one.
     */
    public static CoreServiceConfig getCoreServiceConfig(String configKey) {
        return new CoreServiceConfig();
    }

    public static String getConfigHost() {
        return setting("configHost");
    }

    public static int getConfigPort() {
        return Integer.parseInt(setting("configPort"));
    }
}
