/*
 * Drives GdtAdapter through banner, interstitial, native, reward and splash configs on
 * Robolectric, asserting the views it builds, the listener event order and the log lines.
 * showNative covers the path where an interstitial's show starts SplashActivity, which then
 * renders the native ad. The last test changes the cached flavor property and restores it so later
 * tests see the original.
 */
package com.umeng.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.droidfun.app.SplashActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

import uc.ad.R;

public class GdtAdapterTest extends AdTestSupport {

    @Test
    public void bannerIsAttachedAtGravityAndReportsExposureAndClick() throws Exception {
        BaseAdapter adapter = adapter(json("gdt", "banner", "b1"));
        adapter.load(activity, listener);
        // attachBanner is called before the looper runs, yet the banner must end up in the
        // container with this gravity once idle runs the queued work.
        adapter.attachBanner(Gravity.BOTTOM);
        idle();

        // bannerContainer is protected and readable here because the test shares BaseAdapter's
        // package.
        ViewGroup container = adapter.bannerContainer;
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof UnifiedBannerView);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        banner.performClick();
        assertEquals(Arrays.asList("loaded", "show", "click"), events);
    }

    @Test
    public void emptyPlacementFailsAndNoBannerIsAttached() throws Exception {
        BaseAdapter adapter = adapter(json("gdt", "banner", ""));
        adapter.load(activity, listener);
        adapter.attachBanner(Gravity.TOP);

        assertEquals(Arrays.asList("failed"), events);
        // BaseAdapter.load creates the container even though the load fails, so it exists but
        // stays empty.
        assertEquals(0, adapter.bannerContainer.getChildCount());
        assertFalse(adapter.isLoaded());
        // Index 1 expects the failure report as the second line under that tag, after the load
        // report that BaseAdapter.load sends before loading.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(1).msg.startsWith("adLoadFail"));
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() throws Exception {
        BaseAdapter adapter = adapter(json("gdt", "interstitial", "i1"));
        // Showing before any load must not reach the listener and only logs an error.
        adapter.showInterstitial();
        assertTrue(events.isEmpty());
        assertTrue(logged("uc.ad", "invalid ad show!"));

        adapter.load(activity, listener);
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial();
        assertEquals(Arrays.asList("loaded", "show", "close"), events);
    }

    /** Loads an "ns" config, waits for its image, shows it and builds the SplashActivity it starts. */
    private SplashActivity showNative(JSONObject json) throws Exception {
        BaseAdapter adapter = adapter(json.put("subType", "ns"));
        adapter.load(activity, listener);
        // Polls up to 500 times with 10 ms sleeps, about five seconds, running the main looper
        // each time until the image load finishes and isLoaded turns true.
        for (int i = 0; i < 500 && !adapter.isLoaded(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(Arrays.asList("loaded"), events);
        adapter.showInterstitial();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("i", intent.getStringExtra("type"));
        // setup runs onCreate and onResume, and the intent's type extra makes SplashActivity call
        // snii on its adapter.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        return splash;
    }

    @Test
    public void nativeImageAdClosesOnClick() throws Exception {
        SplashActivity splash = showNative(json("gdt", "interstitial", "n1"));
        ImageView image = splash.findViewById(R.id.df_insert_img);
        // The bitmap width shows that the loaded image was placed into the ImageView.
        assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        splash.findViewById(R.id.native_insert_ad_root).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
    }

    @Test
    public void nativeVideoAdPlaysAndClosesByItsIcon() throws Exception {
        SplashActivity splash = showNative(json("gdt", "interstitial", "video1").put("imageClickOnly", true));
        View image = splash.findViewById(R.id.df_insert_img);
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.df_insert_loading).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.gdt_media_view).getVisibility());
        // With imageClickOnly set, the root gets no click listener, and clicking the image does
        // not finish the Activity; only the close icon does.
        assertFalse(splash.findViewById(R.id.native_insert_ad_root).hasOnClickListeners());

        image.performClick();
        assertFalse(splash.isFinishing());
        splash.findViewById(R.id.df_insert_close_icon_img).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
    }

    @Test
    public void rewardVideoGivesRewardOnceAndExpires() throws Exception {
        BaseAdapter adapter = adapter(json("gdt", "reward", "r1"));
        adapter.load(activity, listener);
        assertTrue(adapter.isLoaded());
        adapter.showRewardVideo();
        assertEquals(Arrays.asList("loaded", "show", "complete", "reward", "close"), events);
        // After a shown reward video, the adapter reports no ad until the next load.
        assertFalse(adapter.isLoaded());

        adapter.load(activity, listener);
        assertTrue(adapter.isLoaded());
        // An expire time one millisecond in the past makes isAdValid false, so isLoaded turns
        // false at once.
        adapter.scheduleExpire(System.currentTimeMillis() - 1);
        assertFalse(adapter.isLoaded());
    }

    @Test
    public void splashIsShownInItsContainerThenSkipped() throws Exception {
        BaseAdapter adapter = adapter(json("gdt", "splash", "s1"));
        adapter.load(activity, listener);
        assertEquals(1, adapter.splashContainer.getChildCount());
        assertEquals(Arrays.asList("loaded", "show"), events);

        // Advancing the main looper by 3000 ms lets the splash remove itself from the container
        // and report skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, adapter.splashContainer.getChildCount());
        assertEquals(Arrays.asList("loaded", "show", "skip"), events);
    }

    @Test
    public void flavorPicksTheSdkChannel() throws Exception {
        String flavor = AppConfig.getProperties().getProperty("flavor");
        try {
            // Each pair is a flavor and the channel the adapter is expected to log for it.
            // Resetting initState makes every load run a fresh SDK init, which logs the channel.
            for (String[] flavorChannel : new String[][] {{"vivo", "7"}, {"official", "5"}}) {
                resetInitState(GdtAdapter.class);
                AppConfig.getProperties().setProperty("flavor", flavorChannel[0]);
                ShadowLog.clear();
                adapter(json("gdt", "interstitial", "i1")).load(activity, listener);
                assertTrue(logged("uc.ad", "gdt channel: " + flavorChannel[1]));
            }
        } finally {
            AppConfig.getProperties().setProperty("flavor", flavor);
        }
    }
}
