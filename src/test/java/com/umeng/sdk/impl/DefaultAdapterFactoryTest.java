/*
 * Checks which adapter class each sdk name yields, and that a config with an unmatched adType
 * produces no load at all.
 */
package com.umeng.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DefaultAdapterFactoryTest extends AdTestSupport {

    @Test
    public void sdkNameGivesItsAdapter() throws Exception {
        assertTrue(adapter(json("uc", "reward", "p")) instanceof NgaAdapter);
        assertTrue(adapter(json("csj", "reward", "p")) instanceof CsjAdapter);
        // Both csj and csjdf map to CsjAdapter; any other name gives null.
        assertTrue(adapter(json("csjdf", "reward", "p")) instanceof CsjAdapter);
        assertTrue(adapter(json("gdt", "reward", "p")) instanceof GdtAdapter);
        assertNull(adapter(json("other", "reward", "p")));
    }

    @Test
    public void unknownAdTypeIsNeverLoaded() throws Exception {
        // BaseAdapter.load only logs for TYPE_UNKNOWN and calls no loader, so no event arrives and
        // isLoaded stays false.
        BaseAdapter adapter = adapter(json("gdt", "native", "p"));
        adapter.load(activity, listener);
        assertEquals(AdTypes.TYPE_UNKNOWN, adapter.getConfig().type);
        assertTrue(events.isEmpty());
        assertFalse(adapter.isLoaded());
    }
}
