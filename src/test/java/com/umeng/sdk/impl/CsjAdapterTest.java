/*
 * Loads CSJ interstitial, reward and banner configs in turn, checking that init reaches state 3
 * and checking each listener event sequence; events is cleared between the three.
 */
package com.umeng.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class CsjAdapterTest extends AdTestSupport {

    @Test
    public void csjConfigLoadsAndShowsItsAds() throws Exception {
        BaseAdapter interstitial = adapter(json("csj", "interstitial", "c1"));
        interstitial.load(activity, listener);
        idle();
        assertEquals(3, interstitial.getInitState());
        assertTrue(interstitial.isLoaded());
        interstitial.showInterstitial();
        assertEquals(Arrays.asList("loaded", "show", "close"), events);

        events.clear();
        BaseAdapter reward = adapter(json("csj", "reward", "c2"));
        reward.load(activity, listener);
        // No idle here: the static init state is already 3 from the first load, and the asserted
        // events show that under test the load, show and reward callbacks arrive within these
        // calls.
        reward.showRewardVideo();
        assertEquals(Arrays.asList("loaded", "show", "complete", "reward", "close"), events);

        events.clear();
        adapter(json("csj", "banner", "c3")).load(activity, listener);
        assertEquals(Arrays.asList("failed"), events);
    }
}
