/* Stand-in for the ad SDK, only what GdtAdapter calls: a placement id with "video" gives video ads. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }

    /**
     * Builds exactly count ads before returning; the SDK loads over the network and may fill
     * fewer.
     */
    public void loadData(int count) {
        if (posId.isEmpty()) {
            listener.onNoAD(new AdError("no ad: empty placement id"));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeUnifiedADData(posId.contains("video")));
        }
        listener.onADLoaded(ads);
    }
}
