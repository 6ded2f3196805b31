/* Stand-in for the ad SDK, only what CsjAdapter calls. */
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    private static final String NO_AD = "no ad: empty code id";

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    TTAdNative() {
    }

    /**
     * Answers before returning, from the code id alone, where the SDK calls back later, after
     * fetching the ad.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (slot.codeId.isEmpty()) {
            listener.onError(20001, NO_AD);
        } else {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.codeId.isEmpty()) {
            listener.onError(20001, NO_AD);
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        }
    }
}
