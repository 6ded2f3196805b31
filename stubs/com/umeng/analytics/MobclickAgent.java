/* Stand-in for the analytics SDK (not the real SDK): it only logs each event that it gets. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String event) {
        Log.i(TAG, event);
    }

    public static void onEvent(Context context, String event, String param) {
        Log.i(TAG, event + " " + param);
    }

    public static void onEvent(Context context, String event, Map params) {
        Log.i(TAG, event + " " + params);
    }
}
