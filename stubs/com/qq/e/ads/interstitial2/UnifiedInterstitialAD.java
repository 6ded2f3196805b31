/* Stand-in for the ad SDK, only what GdtAdapter calls: a show opens, exposes and closes the ad. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId.isEmpty()) {
            listener.onNoAD(new AdError("no ad: empty placement id"));
        } else {
            listener.onADReceive();
        }
    }

    public void show() {
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }

    public void destroy() {
        listener = null;
    }
}
