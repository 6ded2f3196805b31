/* Stand-in for the ad SDK, only what NgaAdapter calls. */
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onClickAd();

    void onShowAd();

    void onCloseAd();

    void onErrorAd(int code, String message);
}
