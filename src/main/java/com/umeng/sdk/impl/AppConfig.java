package com.umeng.sdk.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's build settings (flavor, debuggable), read once from app.properties on the class path.
 */
public class AppConfig {
    private static Properties properties;

    public static synchronized Properties getProperties() {
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = AppConfig.class.getResourceAsStream("/app.properties")) {
                properties.load(in);
            } catch (IOException e) {
                Logger.e("app.properties: " + e);
            }
        }
        return properties;
    }
}
