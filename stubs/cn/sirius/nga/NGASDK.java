/* Stand-in for the ad SDK, only what NgaAdapter calls: it answers on the main thread. */
package cn.sirius.nga;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sirius.nga.properties.NGAProperties;
import cn.sirius.nga.properties.NGAdListener;

import java.util.Map;

public class NGASDK {

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    NGASDK() {
    }

    public void init(Context context, Map<String, Object> params, final InitCallback callback) {
        final Object appId = params.get("appId");
        main.post(() -> {
            if (appId == null || appId.toString().isEmpty()) {
                callback.fail(new IllegalArgumentException("empty appId"));
            } else {
                callback.success();
            }
        });
    }

    /**
     * Decides from the placement id alone, with no request, where the SDK fetches the ad over the
     * network.
     */
    public void loadAd(final NGAProperties properties) {
        final NGAdListener listener = properties.getListener();
        listener.onRequestAd();
        main.post(() -> {
            if (properties.getPosId().isEmpty()) {
                listener.onErrorAd(1, "no ad: empty placement id");
            } else {
                listener.onReadyAd(properties.newController());
            }
        });
    }
}
