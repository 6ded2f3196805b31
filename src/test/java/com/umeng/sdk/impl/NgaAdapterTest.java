/*
 * Exercises NgaAdapter's SDK init, its interstitial and reward loads, and its immediate banner and
 * splash failures. resetSdk clears the static init state before every test, so no test inherits
 * another's SDK state.
 */
package com.umeng.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class NgaAdapterTest extends AdTestSupport {

    @Before
    public void resetSdk() throws Exception {
        resetInitState(NgaAdapter.class);
    }

    @Test
    public void failedInitIsReportedAndTriedAgainByTheNextLoad() throws Exception {
        BaseAdapter failing = adapter(json("uc", "interstitial", "i1").put("appId", ""));
        failing.load(activity, listener);
        // Init is still running right after load; idle runs its callback, which marks it failed.
        assertEquals(2, failing.getInitState());
        idle();
        assertEquals(4, failing.getInitState());
        assertTrue(logged("MobclickAgent", "adsdk uc_fail"));

        BaseAdapter adapter = adapter(json("uc", "interstitial", "i1"));
        // State 4 is not 3, so BaseAdapter.load calls init again, and this time it succeeds.
        adapter.load(activity, listener);
        idle();
        assertEquals(3, adapter.getInitState());
        assertTrue(adapter.isLoaded());
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        BaseAdapter adapter = adapter(json("uc", "interstitial", "i1"));
        adapter.load(activity, listener);
        idle();
        adapter.showInterstitial();
        assertEquals(Arrays.asList("loaded", "show", "close"), events);
    }

    @Test
    public void rewardReloadReplacesTheOldVideo() throws Exception {
        BaseAdapter adapter = adapter(json("uc", "reward", "r1"));
        adapter.load(activity, listener);
        idle();
        assertTrue(adapter.isLoaded());
        // Right after a reload, isLoaded is false until idle runs the new load's callback.
        adapter.load(activity, listener);
        assertFalse(adapter.isLoaded());
        idle();
        assertTrue(adapter.isLoaded());

        adapter.showRewardVideo();
        assertEquals(Arrays.asList("loaded", "loaded", "show", "complete", "reward", "close"), events);
    }

    @Test
    public void bannerAndSplashFailAtOnce() throws Exception {
        adapter(json("uc", "banner", "b1")).load(activity, listener);
        adapter(json("uc", "splash", "s1")).load(activity, listener);
        // Both fail inside load, with no looper run needed.
        assertEquals(Arrays.asList("failed", "failed"), events);
    }
}
