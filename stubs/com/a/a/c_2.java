/* Stand-in for an image loader, only what GdtAdapter calls: opens, decodes, delivers on the main thread. */
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.a.a.h.a.l;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class c_2 {
    private final Context context;
    private String url;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 I(Context context) {
        return new c_2(context);
    }

    public c_2 m(String url) {
        this.url = url;
        return this;
    }

    public void b(final l<Drawable> target) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image");
                }
                final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                new Handler(Looper.getMainLooper()).post(() -> target.a(drawable, null));
            } catch (IOException e) {
                Log.e("c_2", "load failed: " + url + ": " + e);
            }
        }).start();
    }
}
