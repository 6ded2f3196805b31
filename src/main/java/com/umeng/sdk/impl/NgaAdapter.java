/*
 * Serves interstitial and reward-video ads for one config through the cn.sirius.nga SDK; banner
 * and splash requests only log and report an "un impl" failure. init starts asynchronous SDK
 * initialization, and its callbacks record the outcome in a static initState shared by all
 * instances. Each load passes the SDK a properties object carrying one of two listener fields.
 * That listener's onReadyAd stores the returned controller, which isLoaded checks and the show
 * methods use.
 */
package com.umeng.sdk.impl;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import java.util.HashMap;
import java.util.Map;

public class NgaAdapter extends BaseAdapter {

    // 1: not initialized, 2: initializing, 3: initialized, 4: init failed
    private static int initState= 1;

    private NGAInsertController insertController;

    private NGAVideoController videoController;

    public NgaAdapter(AdConfig activeConfig) {
        super(activeConfig);
    }

    @Override
    protected void loadBanner(int w, int h){
        Logger.e("un impl!!!");
        // Fails at once through the normal callback rather than leaving a load pending.
        onBannerLoadFailed(getConfig().name,"un impl");
    }

    @Override
    public void attachBanner(int gravity) {
        super.attachBanner(gravity);
        Logger.e("un impl!!!");
    }

    @Override
    protected void init() {
        // A second call while the SDK is still initializing returns. A call after success (3) or
        // failure (4) starts initialization again.
        if (initState==2) {
            return;
        }
        initState=2;

        // The start time lets the success callback log how long initialization took.
        final long startTime=System.currentTimeMillis();
        Logger.d();
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appId", getConfig().appId);
        // debugMode receives whatever object the debuggable property holds, unconverted.
        paramsMap.put("debugMode", AppConfig.getProperties().get("debuggable"));
        ngasdk.init(activityRef.get(), paramsMap, new NGASDK.InitCallback() {
            @Override
            public void success() {
                Logger.d("uc sdk init cost "+(System.currentTimeMillis() - startTime));
                initState=3;
            }

            @Override
            public void fail(Throwable throwable) {
                // Failure sets state 4 and sends a uc_fail event.
                initState=4;
                UmengReporter.reportEvent("adsdk","uc_fail");
                Logger.e("init ad sdk fail " + throwable.getMessage());
            }

        });
    }

    @Override
    public boolean isLoaded() {
        if (getConfig().type == AdTypes.TYPE_INTERSTITIAL) {
            // Readiness rests on the controller stored by onReadyAd plus isAdValid; this adapter
            // keeps no separate loaded flag.
            return !(insertController == null || !isAdValid());
        } else if(getConfig().type == AdTypes.TYPE_REWARD){
            return !(videoController == null || !isAdValid());
        }
        return false;
    }

    @Override
    protected int getInitState() {
        return initState;
    }

    @Override
    protected void loadRewardVideo() {
        // The previous video controller is destroyed and cleared first, so isLoaded reports false
        // until the new ad is ready.
        if (videoController!=null) {
            videoController.destroyAd();
            videoController=null;
        }

        NGAVideoProperties videoProperties = new NGAVideoProperties(activityRef.get(), getConfig().appId, getConfig().placementId);
        videoProperties.setListener(videoListener);
        NGASDKFactory.getNGASDK().loadAd(videoProperties);
    }

    @Override
    protected void loadInterstitial() {
        NGAInsertProperties properties = new NGAInsertProperties(activityRef.get(), getConfig().appId, getConfig().placementId, null);
        properties.setListener(insertListener);
        NGASDKFactory.getNGASDK().loadAd(properties);
    }

    @Override
    public void showInterstitial() {
        super.showInterstitial();
        // The two log messages separate a missing controller from a missing activity reference.
        if(activityRef!=null&&insertController!=null) {
            insertController.showAd();
        }else if(activityRef!=null){
            Logger.e("invalid ad show 1! " + getConfig().name);
        }else{
            Logger.e("invalid ad show 2! " + getConfig().name);
        }
    }

    @Override
    public void showRewardVideo() {
        super.showRewardVideo();
        // Without a controller the call does nothing and logs nothing.
        if(videoController!=null) {
            videoController.showAd();
        }
    }

    @Override
    protected void loadSplash() {
        Logger.e("un impl!!!");
        onSplashLoadFailed("un impl");
    }

    @Override
    public void showSplash() {
        super.showSplash();
        Logger.e("un impl!!!");
    }

    /**
     * Listener fields are created with the adapter and reused for every load, so each callback
     * updates this instance's controller.
     */
    private NGAInsertListener insertListener=new NGAInsertListener() {

        @Override
        public void onRequestAd() {

        }

        @Override
        public <T extends NGAdController> void onReadyAd(T t) {
            Logger.d("onReadyAd "+getConfig().name);
            // The generic controller is cast to the insert type this listener is registered for.
            insertController = (NGAInsertController) t;
            onInterstitialLoaded(getConfig().name);
        }

        @Override
        public void onClickAd() {
            onInterstitialClicked(getConfig().name);
        }

        @Override
        public void onShowAd() {
            onInterstitialShow(getConfig().name);
        }

        @Override
        public void onCloseAd() {
            onInterstitialClosed(getConfig().name);
        }

        @Override
        public void onErrorAd(int i, String s) {
            Logger.e("onErrorAd code:" + i + ", " + s + ", name: "+getConfig().name);
            onInterstitialLoadFailed(getConfig().name, s);
        }
    };

    private NGAVideoListener videoListener = new NGAVideoListener() {

        @Override
        public void onRequestAd() {

        }

        @Override
        public <T extends NGAdController> void onReadyAd(T t) {
            // The stored controller is what isLoaded checks and showRewardVideo plays.
            videoController = (NGAVideoController) t;
            onVideoAdLoaded(getConfig().name);
        }

        @Override
        public void onClickAd() {
            onVideoAdClicked(getConfig().name);
        }

        @Override
        public void onShowAd() {
            onVideoAdShow(getConfig().name);
        }

        @Override
        public void onCloseAd() {
            onVideoAdClosed(getConfig().name);
        }

        @Override
        public void onCompletedAd() {
            // The SDK signals only completion, so the reward is granted on the same event, right
            // after completion is reported.
            onVideoAdComplete(getConfig().name);
            onVideoAdReward(getConfig().name);
        }

        @Override
        public void onErrorAd(int i, String s) {
            // The error code is dropped; only the message reaches the failure callback.
            onVideoAdFailed(getConfig().name,s);
        }
    };
}
