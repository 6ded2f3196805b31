package com.umeng.sdk.impl;

/**
 * The distribution channel of the app: its flavor.
 */
public class ChannelProvider {
    public static String getChannel() {
        return AppConfig.getProperties().getProperty("flavor");
    }
}
