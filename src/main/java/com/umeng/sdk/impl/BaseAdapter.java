/*
 * Holds the shared lifecycle of one config's adapter. load stores the Activity weakly and the
 * listener, runs the subclass's SDK init unless it reports state 3, starts a fresh AdInfo and
 * dispatches on config.type to one abstract loader. Subclasses feed SDK events back through the
 * protected on... callbacks. Load, failure, show and click callbacks funnel into private helpers
 * that first report to UmengReporter and then call the listener, while close, complete, reward and
 * skip go to the listener only. Validity is an optional expire time that subclasses set with
 * scheduleExpire.
 */
package com.umeng.sdk.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * The load entry, the shows, validity, and the SDK callbacks: each is reported and reaches the
 * app's listener.
 */
public abstract class BaseAdapter implements AdAdapter {
    private final AdConfig config;
    private AdInfo adInfo;
    private AdListener listener;
    /** 0 while the SDK gave no expire time. */
    private long expireTime;

    /**
     * Weak so the adapter does not keep a finished Activity alive; subclasses call get() when they
     * need it.
     */
    protected WeakReference<Activity> activityRef;
    /**
     * Created on the first banner or splash load and reused by later loads of the same adapter.
     */
    protected ViewGroup bannerContainer;
    protected ViewGroup splashContainer;

    public BaseAdapter(AdConfig config) {
        this.config = config;
    }

    protected abstract void init();

    protected abstract int getInitState();

    protected abstract void loadBanner(int w, int h);

    protected abstract void loadInterstitial();

    protected abstract void loadRewardVideo();

    protected abstract void loadSplash();

    @Override
    public void load(Activity activity, AdListener listener) {
        // Activity and listener are stored before init, since a subclass init such as CsjAdapter's
        // reads activityRef to get the application context.
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        if (getInitState() != 3) {
            init();
        }
        // Each load gets a new AdInfo id and clears expireTime, so the next ad counts as valid
        // until the subclass schedules an expiry. reportLoad runs before the loader, so the load
        // report precedes any result report.
        adInfo = new AdInfo(config);
        expireTime = 0;
        UmengReporter.reportLoad(config, adInfo);
        if (config.type == AdTypes.TYPE_INTERSTITIAL) {
            loadInterstitial();
        } else if (config.type == AdTypes.TYPE_REWARD) {
            loadRewardVideo();
        } else if (config.type == AdTypes.AD_TYPE_SPLASH) {
            if (splashContainer == null) {
                splashContainer = addContainer(activity, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            loadSplash();
        } else if (config.type == AdTypes.AD_TYPE_BANNER) {
            if (bannerContainer == null) {
                // The splash container fills the content view, while the banner container is only
                // as tall as its content and starts GONE.
                bannerContainer = addContainer(activity, ViewGroup.LayoutParams.WRAP_CONTENT);
                bannerContainer.setVisibility(View.GONE);
            }
            loadBanner(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Logger.e("unknown ad type: " + config);
        }
    }

    /**
     * Adds a FrameLayout over the Activity's content root with full width and the given height;
     * attachBanner relies on these being FrameLayout.LayoutParams for its cast.
     */
    private static ViewGroup addContainer(Activity activity, int height) {
        FrameLayout container = new FrameLayout(activity);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return container;
    }

    public AdConfig getConfig() {
        return config;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    protected void scheduleExpire(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * An expireTime of 0 means no expiry; otherwise the ad is valid while the clock is below it,
     * so scheduleExpire(now - 1) makes isLoaded false at once, as GdtAdapterTest checks.
     */
    protected boolean isAdValid() {
        return expireTime == 0 || System.currentTimeMillis() < expireTime;
    }

    /**
     * The show methods here only report the show request; subclasses override them, call super
     * first and then display their ad.
     */
    @Override
    public void showInterstitial() {
        UmengReporter.reportShow(config, adInfo);
    }

    @Override
    public void showRewardVideo() {
        UmengReporter.reportShow(config, adInfo);
    }

    @Override
    public void showSplash() {
        UmengReporter.reportShow(config, adInfo);
    }

    @Override
    public void attachBanner(int gravity) {
        UmengReporter.reportShow(config, adInfo);
        if (bannerContainer != null) {
            ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity = gravity;
            bannerContainer.requestLayout();
        }
    }

    /**
     * Reached from every load-success callback: reports with the current AdInfo, then tells the
     * listener.
     */
    private void loaded() {
        UmengReporter.reportOnLoad(config, adInfo);
        listener.onLoaded(config);
    }

    /**
     * The failure report carries the SDK message instead of the AdInfo.
     */
    private void loadFailed(String msg) {
        UmengReporter.reportLoadFail(config, msg);
        listener.onLoadFailed(config, msg);
    }

    private void shown() {
        UmengReporter.reportOnShow(config, adInfo);
        listener.onShow(config);
    }

    private void clicked() {
        UmengReporter.reportClick(config, adInfo);
        listener.onClick(config);
    }

    /**
     * The name argument of these callbacks is unused here; each one only picks the helper or
     * listener method.
     */
    protected void onBannerLoaded(String name) {
        loaded();
    }

    protected void onBannerLoadFailed(String name, String msg) {
        loadFailed(msg);
    }

    protected void onBannerShow(String name) {
        shown();
    }

    protected void onBannerClicked(String name) {
        clicked();
    }

    protected void onBannerClosed(String name) {
        listener.onClose(config);
    }

    protected void onInterstitialLoaded(String name) {
        loaded();
    }

    protected void onInterstitialLoadFailed(String name, String msg) {
        loadFailed(msg);
    }

    protected void onInterstitialShow(String name) {
        shown();
    }

    protected void onInterstitialClicked(String name) {
        clicked();
    }

    protected void onInterstitialClosed(String name) {
        listener.onClose(config);
    }

    protected void onVideoAdLoaded(String name) {
        loaded();
    }

    protected void onVideoAdFailed(String name, String msg) {
        loadFailed(msg);
    }

    protected void onVideoAdShow(String name) {
        shown();
    }

    protected void onVideoAdClicked(String name) {
        clicked();
    }

    protected void onVideoAdComplete(String name) {
        listener.onComplete(config);
    }

    protected void onVideoAdReward(String name) {
        listener.onReward(config);
    }

    protected void onVideoAdClosed(String name) {
        listener.onClose(config);
    }

    protected void onSplashLoaded() {
        loaded();
    }

    protected void onSplashLoadFailed(String msg) {
        loadFailed(msg);
    }

    protected void onSplashShow() {
        shown();
    }

    protected void onSplashClicked() {
        clicked();
    }

    protected void onSplashSkip() {
        listener.onSkip(config);
    }
}
