/*
 * Loads and shows banner, interstitial, reward-video and splash ads for a single config through
 * the com.qq.e ad SDK. Each SDK listener callback becomes the matching BaseAdapter notification,
 * keyed by the config name. Every load clears the shared adLoaded flag, and only the SDK's receive
 * callback sets it again, so isLoaded and the show methods reject an ad until that callback fires.
 * Interstitials with subType "ns" take a native path instead: loadNativeAd fetches the ad data and
 * its image, showSplashActivity hands this adapter to SplashActivity, and snii builds the layout
 * inside an activity and binds the ad. A static initState shared by all instances records whether
 * the SDK channel has been set.
 */
package com.umeng.sdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.droidfun.app.SplashActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import uc.ad.R;

public class GdtAdapter extends BaseAdapter{
    // 1: not initialized, 2: initializing, 3: initialized
    private static int initState= 1;
    private RewardVideoAD rewardVideoAd;
    private UnifiedInterstitialAD interstitialAd;
    private SplashAD splashAd;
    private UnifiedBannerView bannerView;
    /**
     * Expiry timestamp copied from the reward ad in onADLoad, then passed to scheduleExpire when
     * the video is cached.
     */
    private long expireTime;
    /**
     * One flag serves whichever ad type this config loads. Each load method resets it to false.
     * Only an SDK success callback, or on the native path the finished image download, sets it
     * back to true.
     */
    private boolean adLoaded;

    private NativeUnifiedAD nativeUnifiedAd;
    private NativeUnifiedADData nativeAdData;
    /**
     * Image for the native interstitial, filled by the download in loadNativeAd before the load is
     * reported, and displayed by snii.
     */
    private Drawable adDrawable;
    /**
     * These views are looked up by snii from the insert layout and stay unset until it runs.
     */
    private ViewGroup adContainer;
    private ImageView closeIcon;
    private ImageView insertImage;
    private NativeAdContainer nativeAdContainer;
    private MediaView mediaView;
    private ProgressBar mProgressBar;

    public GdtAdapter(AdConfig activeConfig) {
        super(activeConfig);
    }

    @Override
    protected void loadBanner(int w, int h) {
        // Cleared first so attachBanner and isLoaded reject the old banner while the new one
        // loads.
        adLoaded=false;
        // The previous banner view is destroyed before a new one replaces it.
        if (bannerView!=null) {
            bannerView.destroy();
        }
        // activityRef must still hold a live activity here. The listener maps receive to
        // onBannerLoaded and exposure to onBannerShow.
        bannerView = new UnifiedBannerView(activityRef.get(), getConfig().appId , getConfig().placementId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                adLoaded=true;
                onBannerLoaded(getConfig().name);
            }

            @Override
            public void onNoAD(AdError e) {
                onBannerLoadFailed(getConfig().name,e.getErrorMsg());
            }

            @Override
            public void onADClicked() {
                onBannerClicked(getConfig().name);
            }

            @Override
            public void onADCloseOverlay() {

            }

            @Override
            public void onADClosed() {
                onBannerClosed(getConfig().name);
            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADExposure() {
                onBannerShow(getConfig().name);
            }

            @Override
            public void onADLeftApplication() {

            }


        });
        // Results arrive only through the listener above; nothing is loaded when this call
        // returns.
        bannerView.loadAD();
    }

    @Override
    public void attachBanner(int gravity) {
        // Attaching is skipped entirely until onADReceive has set adLoaded, so an early call
        // leaves the container untouched.
        if (bannerContainer != null&&adLoaded) {
            super.attachBanner(gravity);
            bannerContainer.setVisibility(View.VISIBLE);
            // Removing all views before adding means the container ends up holding just this
            // banner view.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView);
        }
    }

    @Override
    protected void init() {
        // Returns at once only while another call is mid-way. A call after initialization finished
        // (state 3) runs again and sets the channel again.
        if (initState==2) {
            return;
        }
        initState=2;

        int channelId=5;
        // The flavor property must be present: a null flavor would make the equals calls below
        // throw.
        String flavor=(String) AppConfig.getProperties().get("flavor");
        // Maps the build flavor to a channel number: "vivo" gives 7, and any flavor not listed
        // keeps the default 5.
        if (flavor.equals("oppo")) {
            channelId=6;
        } else if(flavor.equals("vivo")) {
            channelId=7;
        }else if(flavor.equals("hw")) {
            channelId=8;
        }else if(flavor.equals("yyb")) {
            channelId=9;
        }else if(flavor.equals("mi")) {
            channelId=10;
        }else if(flavor.equals("jinli")) {
            channelId=11;
        }else if(flavor.equals("mz")) {
            channelId=13;
        }
        Logger.d("gdt channel: "+channelId);
        // The channel is set on the SDK globally, not on this adapter's config.
        GlobalSetting.setChannel(channelId);

        initState=3;
    }

    @Override
    public boolean isLoaded() {
        // For the native "ns" interstitial only adLoaded matters. Other types also need a live SDK
        // object and a valid ad per isAdValid, and a reward video that has already been shown
        // counts as not loaded.
        if (getConfig().type == AdTypes.TYPE_INTERSTITIAL) {
            if (getConfig().subType.equals("ns")) {
                return adLoaded;
            } else {
                return !(interstitialAd == null || !isAdValid() || !adLoaded);
            }
        } else if(getConfig().type == AdTypes.TYPE_REWARD){
            return !(rewardVideoAd == null || !isAdValid() || rewardVideoAd.hasShown()||!adLoaded);
        } else if (getConfig().type == AdTypes.AD_TYPE_SPLASH) {
            return !(splashAd==null||!adLoaded);
        } else if (getConfig().type == AdTypes.AD_TYPE_BANNER) {
            return !(bannerView ==null||!adLoaded);
        }
        // Any other type, for example TYPE_UNKNOWN (99), is never reported as loaded.
        return false;
    }

    /**
     * Releases the native interstitial's ad data; does nothing when no native ad was loaded.
     */
    public void onDes() {
        if (nativeAdData!=null) {
            nativeAdData.destroy();
        }

    }

    /**
     * Resumes the native ad data; does nothing when no native ad was loaded.
     */
    public void onRes() {
        if (nativeAdData!=null) {
            nativeAdData.resume();
        }

    }

    @Override
    protected int getInitState() {
        return initState;
    }

    @Override
    public void showRewardVideo() {
        // The base call runs before the readiness check, so it happens even when the show is
        // rejected below.
        super.showRewardVideo();
        // Only the object and adLoaded are checked here, not isAdValid or hasShown as in isLoaded.
        if(rewardVideoAd ==null|| !adLoaded) {
            Logger.e("invalid ad show!");
        } else {
            rewardVideoAd.showAD();
        }
    }


    @Override
    protected void loadInterstitial() {
        adLoaded=false;
        // The "ns" subtype replaces the interstitial SDK object with the native ad path.
        if (getConfig().subType.equals("ns")) {
            loadNativeAd();
        } else {
            // An earlier interstitial is destroyed before the field is replaced.
            if (interstitialAd!=null) {
                interstitialAd.destroy();
            }

            interstitialAd = new UnifiedInterstitialAD(activityRef.get(), getConfig().appId, getConfig().placementId, new UnifiedInterstitialADListener(){
                @Override
                public void onADReceive() {
                    adLoaded=true;
                    onInterstitialLoaded(getConfig().name);
                }

                @Override
                public void onNoAD(AdError e) {
                    onInterstitialLoadFailed(getConfig().name,e.getErrorMsg());
                }

                @Override
                public void onADClicked() {
                    onInterstitialClicked(getConfig().name);
                }

                @Override
                public void onADExposure() {
                    onInterstitialShow(getConfig().name);
                }

                @Override
                public void onADClosed() {
                    onInterstitialClosed(getConfig().name);
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADOpened() {

                }
                @Override
                public void onVideoCached() {

                }

            });
            interstitialAd.loadAD(); // 广告加载成功后会回调 onADReceive 函数
        }

    }
    @Override
    protected void loadRewardVideo() {
        adLoaded=false;
        // Readiness is split across two callbacks: onADLoad marks the ad loaded and records its
        // expiry, and onVideoCached reports the load and schedules the expiry.
        rewardVideoAd = new RewardVideoAD(activityRef.get(), getConfig().appId, getConfig().placementId, new RewardVideoADListener() {

            @Override
            public void onVideoCached() {
                // Callers hear of the load only once the video is cached, not at onADLoad.
                onVideoAdLoaded(getConfig().name);
                // Uses the expireTime stored by onADLoad; before any onADLoad has run, the field
                // holds 0.
                scheduleExpire(expireTime);
            }

            @Override
            public void onADLoad() {
                adLoaded=true;
                // The SDK's expiry timestamp is kept so onVideoCached can schedule the expiry.
                expireTime = rewardVideoAd.getExpireTimestamp();

            }

            @Override
            public void onADShow() {
                onVideoAdShow(getConfig().name);
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward() {
                // The reward comes from the SDK's own reward callback, separate from
                // onVideoComplete.
                onVideoAdReward(getConfig().name);
            }

            @Override
            public void onADClick() {
                onVideoAdClicked(getConfig().name);
            }

            @Override
            public void onVideoComplete() {
                onVideoAdComplete(getConfig().name);
            }

            @Override
            public void onADClose() {
                onVideoAdClosed(getConfig().name);
            }

            @Override
            public void onError(AdError e) {
                onVideoAdFailed(getConfig().name,e.getErrorMsg());
            }
        });
        rewardVideoAd.loadAD();
    }

    private void loadNativeAd() {
        // A load is reported only after both steps succeed: the native data arrives and its image
        // finishes downloading.
        nativeUnifiedAd = new NativeUnifiedAD(activityRef.get(), getConfig().appId, getConfig().placementId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // Only the first ad in the list is kept. A null or empty list is reported as a
                // load failure with reason "nullNativeAd".
                if (ads != null && ads.size() > 0) {
                    nativeAdData = ads.get(0);
                    // Using the application context ties the image request to the app rather than
                    // to this activity's lifecycle.
                    Glide.with(activityRef.get().getApplicationContext())
                            .load(nativeAdData.getImgUrl())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // adLoaded and adDrawable are set before onInterstitialLoaded,
                                    // so listeners see a ready ad.
                                    adLoaded = true;
                                    adDrawable = resource;
                                    onInterstitialLoaded(getConfig().name);
                                }
                            });

                } else {
                    onInterstitialLoadFailed(getConfig().name,"nullNativeAd");
                }
            }

            @Override
            public void onNoAD(AdError e) {
                onInterstitialLoadFailed(getConfig().name,e.getErrorMsg());
            }
        });

        nativeUnifiedAd.setVideoPlayPolicy(1);
        nativeUnifiedAd.setVideoADContainerRender(1);
        // The request starts only after both settings above are applied; results return through
        // the listener.
        nativeUnifiedAd.loadData(1);
    }

    @Override
    protected void loadSplash() {
        // Reset so isLoaded stays false until onADPresent.
        adLoaded=false;
        // The splash is fetched and shown in one step, so onADPresent reports the load, the show
        // event and onSplashShow together.
        splashAd = new SplashAD(activityRef.get(), null, getConfig().appId, getConfig().placementId, new SplashADListener(){

            @Override
            public void onADDismissed() {
                // Any dismissal is forwarded as onSplashSkip.
                onSplashSkip();
            }

            @Override
            public void onNoAD(AdError e) {
                onSplashLoadFailed(e.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                adLoaded=true;
                onSplashLoaded();
                // The show is reported to UmengReporter here, before onSplashShow is notified.
                UmengReporter.reportShow(getConfig(),getAdInfo());
                onSplashShow();
            }

            @Override
            public void onADClicked() {
                onSplashClicked();
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }
        }, 3000);
        // splashContainer must already be set by the base class; the SDK renders the ad into it.
        splashAd.fetchAndShowIn(splashContainer);
    }

    private void showSplashActivity() {
        // Without native data from loadNativeAd there is nothing to show, so the call returns with
        // no log or callback.
        if (nativeAdData==null) {
            return;
        }

        // A finishing activity is not used to start the screen; the show ends with only a log
        // entry.
        if (activityRef.get().isFinishing()) {
            Logger.e("activity has finished, show fail !!! "+getConfig().name);
            return;
        }

        // The adapter is handed over through a static setter before the activity starts, and the
        // intent carries type "i".
        SplashActivity.setObj(this);
        Intent intent=new Intent(activityRef.get(), SplashActivity.class);
        intent.putExtra("type","i");
        activityRef.get().startActivity(intent);
        // Passing zero for both animations turns off the transition, so the screen appears at
        // once.
        activityRef.get().overridePendingTransition(0,0);

    }

    /**
     * Builds the native interstitial in the given activity. It sets the insert layout, shows the
     * preloaded image, wires closing and clicks, binds the ad data, and binds the media view for
     * video ads. It needs nativeAdData and adDrawable from a completed loadNativeAd.
     */
    public void snii(final Activity activity) {
        activity.setContentView(R.layout.gdt_insert_layout);
        nativeAdContainer=activity.findViewById(R.id.native_ad_container);
        mediaView=activity.findViewById(R.id.gdt_media_view);
        adContainer = activity.findViewById(R.id.native_insert_ad_root);

        insertImage = activity.findViewById(R.id.df_insert_img);
        mProgressBar = activity.findViewById(R.id.df_insert_loading);

        // The still image shows first even for video ads; onVideoStart hides it when playback
        // begins.
        insertImage.setImageDrawable(adDrawable);

        closeIcon = activity.findViewById(R.id.df_insert_close_icon_img);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing finishes the activity, then reports the close.
                activity.finish();
                onInterstitialClosed(getConfig().name);
            }
        });

        // By default the whole ad root is clickable; imageClickOnly narrows the click area to the
        // image.
        View clickView=adContainer;
        if (getConfig().imageClickOnly) {
            clickView=insertImage;
        }

        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickView);
        // Registers the container and the chosen click view with the SDK, which then reports
        // exposure and clicks through the listener below.
        nativeAdData.bindAdToView(activity, nativeAdContainer, null, clickViews);

        nativeAdData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                onInterstitialShow(getConfig().name);
            }

            @Override
            public void onADClicked() {
                onInterstitialClicked(getConfig().name);

                // pattern type 2 is a video ad, which stays open after a click
                if (nativeAdData.getAdPatternType()==2) {

                } else {
                    // Non-video ads close the screen after a click and report the close, as the
                    // close icon does.
                    activity.finish();
                    onInterstitialClosed(getConfig().name);
                }
            }

            @Override
            public void onADError(AdError error) {
                // Errors raised while the ad is displayed go through the load-failure callback.
                onInterstitialLoadFailed(getConfig().name,error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                Logger.d();
            }
        });

        // Video ads show the progress bar and media view until playback starts.
        if (nativeAdData.getAdPatternType() == 2) {
            mProgressBar.setVisibility(ProgressBar.VISIBLE);
            mediaView.setVisibility(View.VISIBLE);
            // Sound is left on for the video.
            nativeAdData.setVideoMute(false);
            VideoOption videoOption = new VideoOption.Builder().build();
            nativeAdData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {
                    // When playback starts, the spinner and placeholder image are hidden.
                    mProgressBar.setVisibility(ProgressBar.GONE);
                    insertImage.setVisibility(View.GONE);
                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }
    }

    @Override
    public void showInterstitial() {
        super.showInterstitial();
        // The "ns" subtype shows through SplashActivity; other interstitials need the SDK object
        // and adLoaded.
        if (getConfig().subType.equals("ns")) {
            showSplashActivity();
        } else {
            if (interstitialAd==null||!adLoaded) {
                Logger.e("invalid ad show!");
            } else {
                interstitialAd.show();
            }
        }

    }

    /**
     * Left empty because loadSplash already shows the ad through fetchAndShowIn.
     */
    @Override
    public void showSplash() {

    }
}
