/*
 * Sends stats events over HTTP through one shared instance: init stores the channel and
 * setServerUrl the target. upload wraps each event JSON with its type and channel and queues a
 * POST on a single-thread executor, so posts run in call order and never on the caller's thread.
 */
package com.umeng.sdk.stats;

import android.content.Context;

import com.umeng.sdk.impl.Logger;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts each event, with the app's channel, as JSON to the stats server, one at a time on a
 * background thread: {"type": ..., "channel": ..., "data": {the event}}.
 */
public class EventUploader {
    private static final EventUploader INSTANCE = new EventUploader();
    private static volatile String serverUrl;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile String channel;

    public static EventUploader getInstance() {
        return INSTANCE;
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public void init(Context context, String channel) {
        this.channel = channel;
    }

    public void upload(String type, String json) {
        // The URL and the body are fixed on the caller's thread, so a later setServerUrl or init
        // only affects events uploaded after it. The json argument is inserted unquoted and must
        // already be JSON text.
        final String url = serverUrl;
        final String body = "{\"type\":" + JSONObject.quote(type) + ",\"channel\":" + JSONObject.quote(channel)
                + ",\"data\":" + json + "}";
        executor.execute(() -> post(url, body));
    }

    private static void post(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // A non-200 answer and any IOException are only logged; the event is not retried.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.e("upload answered " + connection.getResponseCode());
            }
            connection.disconnect();
        } catch (IOException e) {
            Logger.e("upload failed: " + e);
        }
    }
}
