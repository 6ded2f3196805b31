package com.droidfun.app;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.sdk.impl.GdtAdapter;

/**
 * Shows the native interstitial ("ns") of the adapter handed in by setObj before the start.
 */
public class SplashActivity extends Activity {
    private static GdtAdapter adapter;

    public static void setObj(GdtAdapter obj) {
        adapter = obj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("i".equals(getIntent().getStringExtra("type"))) {
            adapter.snii(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.onRes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.onDes();
    }
}
