/* Stand-in for the ad SDK, only what GdtAdapter calls. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError e);

    void onADClicked();

    void onADExposure();

    void onADClosed();

    void onADLeftApplication();

    void onADOpened();

    void onVideoCached();
}
