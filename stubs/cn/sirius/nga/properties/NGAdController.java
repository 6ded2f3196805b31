/* Stand-in for the ad SDK, only what NgaAdapter calls: a show runs show, (video) completion, close. */
package cn.sirius.nga.properties;

public abstract class NGAdController {
    private NGAdListener listener;

    NGAdController(NGAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        if (listener == null) {
            return;
        }
        listener.onShowAd();
        if (listener instanceof NGAVideoListener) {
            ((NGAVideoListener) listener).onCompletedAd();
        }
        listener.onCloseAd();
    }

    public void destroyAd() {
        listener = null;
    }
}
