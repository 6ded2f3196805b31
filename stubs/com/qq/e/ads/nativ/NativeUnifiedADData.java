/* Stand-in for the ad SDK, only what GdtAdapter calls: one native ad, its image ad_image.png here. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    private final boolean video;
    private NativeADEventListener listener;

    NativeUnifiedADData(boolean video) {
        this.video = video;
    }

    public String getImgUrl() {
        return NativeUnifiedADData.class.getResource("ad_image.png").toString();
    }

    /** 2 is a video ad, 1 an image ad. */
    public int getAdPatternType() {
        return video ? 2 : 1;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onADClicked());
        }
        container.post(() -> listener.onADExposed());
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void setVideoMute(boolean mute) {
    }

    /**
     * Plays no video: it only posts onVideoStart, so no other media callback ever fires, unlike
     * the SDK's player.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener mediaListener) {
        mediaView.post(mediaListener::onVideoStart);
    }

    public void resume() {
    }

    public void destroy() {
    }
}
