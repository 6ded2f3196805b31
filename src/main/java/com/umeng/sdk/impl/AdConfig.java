/*
 * Parses one placement from a JSON object into final fields. optString and optBoolean make absent
 * keys give empty strings or false instead of throwing. The adType string is matched against the
 * AdTypes constants to fix the int type that BaseAdapter.load dispatches on, and toString joins
 * sdk, name, adType and placementId for log lines.
 */
package com.umeng.sdk.impl;

import org.json.JSONObject;

/**
 * One ad placement of the app's config: which SDK serves it and what kind of ad it is.
 */
public class AdConfig {
    public final String sdk;
    public final String name;
    public final String adType;
    public final int type;
    public final String subType;
    public final String appId;
    public final String placementId;
    public final boolean imageClickOnly;

    public AdConfig(JSONObject json) {
        sdk = json.optString("sdk");
        name = json.optString("name");
        adType = json.optString("adType");
        subType = json.optString("subType");
        appId = json.optString("appId");
        placementId = json.optString("placementId");
        imageClickOnly = json.optBoolean("imageClickOnly");
        // Any adType that matches none of the four constants, such as "native" in the factory
        // test, gets TYPE_UNKNOWN, which load only logs.
        if (AdTypes.SUBTYPE_INTERSTITIAL.equals(adType)) {
            type = AdTypes.TYPE_INTERSTITIAL;
        } else if (AdTypes.SUBTYPE_REWARD.equals(adType)) {
            type = AdTypes.TYPE_REWARD;
        } else if (AdTypes.SUBTYPE_SPLASH.equals(adType)) {
            type = AdTypes.AD_TYPE_SPLASH;
        } else if (AdTypes.SUBTYPE_BANNER.equals(adType)) {
            type = AdTypes.AD_TYPE_BANNER;
        } else {
            type = AdTypes.TYPE_UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return sdk + "/" + name + "/" + adType + "/" + placementId;
    }
}
