package com.umeng.sdk.impl;

/**
 * The app's listener of one adapter's ad events; it overrides the ones it needs.
 */
public interface AdListener {
    default void onLoaded(AdConfig config) {}

    default void onLoadFailed(AdConfig config, String reason) {}

    default void onShow(AdConfig config) {}

    default void onClick(AdConfig config) {}

    default void onClose(AdConfig config) {}

    default void onComplete(AdConfig config) {}

    default void onReward(AdConfig config) {}

    default void onSkip(AdConfig config) {}
}
