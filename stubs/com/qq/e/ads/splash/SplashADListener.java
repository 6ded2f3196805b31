/* Stand-in for the ad SDK, only what GdtAdapter calls. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError e);

    void onADPresent();

    void onADClicked();

    void onADTick(long l);

    void onADExposure();
}
