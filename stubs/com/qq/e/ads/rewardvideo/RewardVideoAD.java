/* Stand-in for the ad SDK, only what GdtAdapter calls: valid 30 minutes; a show plays the whole video. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Loads and caches at once without a request, where the SDK reports load and caching after
     * fetching the video.
     */
    public void loadAD() {
        if (posId.isEmpty()) {
            listener.onError(new AdError("no ad: empty placement id"));
            return;
        }
        expireTimestamp = System.currentTimeMillis() + VALID_MILLIS;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward();
        listener.onADClose();
    }
}
