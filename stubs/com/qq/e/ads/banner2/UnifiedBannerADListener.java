/* Stand-in for the ad SDK, only what GdtAdapter calls. */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(AdError e);

    void onADClicked();

    void onADCloseOverlay();

    void onADClosed();

    void onADOpenOverlay();

    void onADExposure();

    void onADLeftApplication();
}
