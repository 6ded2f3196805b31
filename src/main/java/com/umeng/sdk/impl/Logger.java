/*
 * Wraps android.util.Log with one fixed tag.
 */
package com.umeng.sdk.impl;

import android.util.Log;

public class Logger {
    private static final String TAG = "uc.ad";

    /** Logs the name of the calling method. */
    public static void d() {
        // Index 0 is d() itself, so index 1 names its caller.
        d(new Throwable().getStackTrace()[1].getMethodName());
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
