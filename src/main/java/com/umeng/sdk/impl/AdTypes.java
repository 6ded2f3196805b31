/*
 * Holds ad subtype names and integer type codes; the adapters' isLoaded methods compare a config's
 * type with these codes to decide readiness.
 */
package com.umeng.sdk.impl;

public class AdTypes {
    public static final String SUBTYPE_REWARD = "reward";
    public static final String SUBTYPE_INTERSTITIAL = "interstitial";

    public static final String SUBTYPE_SPLASH = "splash";

    public static final String SUBTYPE_BANNER = "banner";

    public static int TYPE_UNKNOWN=99;
    public static int TYPE_INTERSTITIAL=1;
    public static int TYPE_REWARD=2;
    public static int AD_TYPE_SPLASH=3;
    public static int AD_TYPE_BANNER =4;

}
