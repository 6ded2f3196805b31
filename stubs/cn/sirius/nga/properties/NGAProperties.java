/* Stand-in for the ad SDK, only what NgaAdapter calls. */
package cn.sirius.nga.properties;

import android.app.Activity;

/** What an ad request names: the placement, and the listener of its ad. */
public abstract class NGAProperties {
    private final String posId;
    private NGAdListener listener;

    NGAProperties(Activity activity, String appId, String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public NGAdListener getListener() {
        return listener;
    }

    void setAdListener(NGAdListener listener) {
        this.listener = listener;
    }

    public abstract NGAdController newController();
}
