/*
 * Backs interstitial and reward configs with the CSJ SDK's full-screen video and reward video ads.
 * A static initState shared by all instances tracks SDK init: BaseAdapter.load calls init whenever
 * it is not 3, and init returns early while one is already running. Each loader asks the SDK for
 * an ad by the config's placementId and keeps the loaded ad in a field. It then attaches an
 * interaction listener that forwards show, click, close and reward events to the BaseAdapter
 * callbacks, and only after that reports loaded.
 */
package com.umeng.sdk.impl;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Adapter for the CSJ SDK, covering interstitial (the SDK's full-screen video ad) and reward
 * video only. Banner and splash loads fail at once.
 */
public class CsjAdapter extends BaseAdapter {

    // 1: not initialized, 2: initializing, 3: initialized, 4: init failed
    private static int initState = 1;

    /**
     * Set by the SDK's load callback; isLoaded and showInterstitial read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    private TTRewardVideoAd rewardVideoAd;

    public CsjAdapter(AdConfig activeConfig) {
        super(activeConfig);
    }

    @Override
    protected void init() {
        // A second load while init is pending skips another SDK init. States 1 and 4 both start a
        // new one, so a failed init is retried by the next load.
        if (initState == 2) {
            return;
        }
        initState = 2;
        TTAdConfig config = new TTAdConfig.Builder().appId(getConfig().appId).build();
        // Only the application context goes to the SDK; activityRef was set by load just before
        // this call. The ad load that load starts right after does not wait for success.
        TTAdSdk.init(activityRef.get().getApplicationContext(), config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                initState = 3;
            }

            @Override
            public void fail(int code, String msg) {
                initState = 4;
                Logger.e("init csj sdk fail " + code + ", " + msg);
            }
        });
    }

    @Override
    protected int getInitState() {
        return initState;
    }

    @Override
    public boolean isLoaded() {
        // Only the two supported types can be loaded; banner, splash and unknown configs always
        // give false.
        if (getConfig().type == AdTypes.TYPE_INTERSTITIAL) {
            return fullScreenVideoAd != null && isAdValid();
        } else if (getConfig().type == AdTypes.TYPE_REWARD) {
            return rewardVideoAd != null && isAdValid();
        }
        return false;
    }

    private AdSlot adSlot() {
        return new AdSlot.Builder().setCodeId(getConfig().placementId).build();
    }

    @Override
    protected void loadInterstitial() {
        TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadFullScreenVideoAd(adSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onInterstitialLoadFailed(getConfig().name, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
                // The interaction listener is attached before onInterstitialLoaded, so a show
                // started from the app's onLoaded already has its events forwarded.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        onInterstitialShow(getConfig().name);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        onInterstitialClicked(getConfig().name);
                    }

                    @Override
                    public void onAdClose() {
                        onInterstitialClosed(getConfig().name);
                    }
                });
                onInterstitialLoaded(getConfig().name);
            }
        });
    }

    @Override
    protected void loadRewardVideo() {
        TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadRewardVideoAd(adSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onVideoAdFailed(getConfig().name, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        onVideoAdShow(getConfig().name);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        onVideoAdClicked(getConfig().name);
                    }

                    @Override
                    public void onVideoComplete() {
                        onVideoAdComplete(getConfig().name);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        // The reward reaches the listener only when the SDK verifies it; a false
                        // verify still lets complete and close through.
                        if (rewardVerify) {
                            onVideoAdReward(getConfig().name);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        onVideoAdClosed(getConfig().name);
                    }
                });
                onVideoAdLoaded(getConfig().name);
            }
        });
    }

    @Override
    public void showInterstitial() {
        super.showInterstitial();
        // With no ad yet, the show is still reported by super, but only an error is logged.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(activityRef.get());
        } else {
            Logger.e("invalid ad show! " + getConfig().name);
        }
    }

    @Override
    public void showRewardVideo() {
        super.showRewardVideo();
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activityRef.get());
        } else {
            Logger.e("invalid ad show! " + getConfig().name);
        }
    }

    @Override
    protected void loadBanner(int w, int h) {
        // Banner and splash fail synchronously inside load, so the listener hears onLoadFailed
        // before load returns; BaseAdapter has already created the banner or splash container.
        Logger.e("un impl!!!");
        onBannerLoadFailed(getConfig().name, "un impl");
    }

    @Override
    protected void loadSplash() {
        Logger.e("un impl!!!");
        onSplashLoadFailed("un impl");
    }
}
