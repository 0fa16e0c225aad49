/*
 * Creates a SiteConfig lazily on the first getConfig call and returns that same instance
 * afterwards. The synchronized method makes concurrent first calls build only one.
 */
package com.oblera.scm.nextgenapp.config;

/**
 * Holds the site configuration of the app.
 */
public final class ConfigContainer {

    private static SiteConfigAbstract config;

    private ConfigContainer() {
    }

    public static synchronized SiteConfigAbstract getConfig() {
        if (config == null) {
            config = new SiteConfig();
        }
        return config;
    }
}
