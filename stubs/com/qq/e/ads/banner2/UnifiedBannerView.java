/* Stand-in for the ad SDK, only what GdtAdapter calls: exposure once attached, a click when clicked. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    /**
     * Answers before returning, from the placement id alone, where the SDK fetches the banner
     * asynchronously.
     */
    public void loadAD() {
        if (posId.isEmpty()) {
            listener.onNoAD(new AdError("no ad: empty placement id"));
        } else {
            listener.onADReceive();
        }
    }

    public void destroy() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }
}
