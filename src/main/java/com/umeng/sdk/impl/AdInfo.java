package com.umeng.sdk.impl;

import java.util.UUID;

/**
 * One load of a config: the ad that load brings has its own id.
 */
public class AdInfo {
    private final String id = UUID.randomUUID().toString();
    private final AdConfig config;

    public AdInfo(AdConfig config) {
        this.config = config;
    }

    public String getId() {
        return id;
    }

    public AdConfig getConfig() {
        return config;
    }
}
