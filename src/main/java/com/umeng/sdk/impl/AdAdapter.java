package com.umeng.sdk.impl;

import android.app.Activity;

/**
 * What an app calls on the adapter of one config.
 */
public interface AdAdapter {

    /** Initialises the SDK if needed and loads the config's ad type; events reach the listener. */
    void load(Activity activity, AdListener listener);

    boolean isLoaded();

    void showInterstitial();

    void showRewardVideo();

    void showSplash();

    /** Shows a loaded banner at the given gravity (android.view.Gravity) of the Activity. */
    void attachBanner(int gravity);
}
