/*
 * Base for the adapter tests under Robolectric. Each test gets a freshly set-up Activity, and the
 * shared listener appends one word per callback to events so tests can assert the exact order. The
 * helpers build a config JSON, create its adapter through DefaultAdapterFactory, reset an adapter
 * class's static init state, search the log and run the main looper.
 */
package com.umeng.sdk.impl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** An Activity, a listener that records each event by name, and configs for the adapters. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestSupport {
    protected Activity activity;
    protected final List<String> events = new ArrayList<>();
    protected final AdListener listener = new AdListener() {
        public void onLoaded(AdConfig config) { events.add("loaded"); }
        public void onLoadFailed(AdConfig config, String reason) { events.add("failed"); }
        public void onShow(AdConfig config) { events.add("show"); }
        public void onClick(AdConfig config) { events.add("click"); }
        public void onClose(AdConfig config) { events.add("close"); }
        public void onComplete(AdConfig config) { events.add("complete"); }
        public void onReward(AdConfig config) { events.add("reward"); }
        public void onSkip(AdConfig config) { events.add("skip"); }
    };

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static JSONObject json(String sdk, String adType, String placementId) throws JSONException {
        // The name becomes sdk_adType, and every config gets the same appId unless a test
        // overrides it with put.
        return new JSONObject().put("sdk", sdk).put("name", sdk + "_" + adType).put("adType", adType)
                .put("appId", "app1").put("placementId", placementId);
    }

    protected static BaseAdapter adapter(JSONObject json) {
        // The factory returns null for an unknown sdk, and the cast lets that null through.
        return (BaseAdapter) new DefaultAdapterFactory().createAdapter(new AdConfig(json));
    }

    /** Sets an adapter class's static SDK init state back to 1, not initialised. */
    protected static void resetInitState(Class<?> adapterClass) throws ReflectiveOperationException {
        // Works on any adapter class that declares a static int field named initState; setInt
        // takes null as the target because the field is static.
        java.lang.reflect.Field state = adapterClass.getDeclaredField("initState");
        state.setAccessible(true);
        state.setInt(null, 1);
    }

    protected static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
