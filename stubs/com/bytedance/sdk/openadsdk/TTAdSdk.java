/* Stand-in for the ad SDK, only what CsjAdapter calls: init answers on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * init sets nothing up in this stub; it only fails on an empty app id.
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        final boolean noAppId = config.appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noAppId) {
                callback.fail(4000, "empty app id");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
