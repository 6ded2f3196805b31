/*
 * Checks that UmengReporter sends ad events both to MobclickAgent, whose log Robolectric captures,
 * and to an HTTP upload endpoint. Before each test, a local HttpServer is started on a free port
 * and EventUploader is pointed at its /event path; each request body the server gets is put on a
 * queue. Each test reports one event, then polls that queue and parses the upload as JSON to check
 * its fields.
 */
package com.umeng.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.umeng.sdk.stats.EventUploader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UmengReporterTest extends AdTestSupport {
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private HttpServer collector;

    @Before
    public void startCollector() throws Exception {
        // Port 0 lets the system choose a free port; the actual port is read back when the upload
        // URL is built below.
        collector = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        collector.createContext("/event", exchange -> {
            // With the \\A delimiter, next() returns the whole request body as one token.
            received.add(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        collector.start();
        UmengReporter.init(activity);
        EventUploader.setServerUrl("http://127.0.0.1:" + collector.getAddress().getPort() + "/event");
    }

    @After
    public void stopCollector() {
        collector.stop(0);
    }

    @Test
    public void adEventReachesAnalyticsAndCollector() throws Exception {
        AdConfig config = new AdConfig(json("gdt", "reward", "p1"));
        AdInfo info = new AdInfo(config);
        UmengReporter.reportOnLoad(config, info);

        // poll gives null if no upload arrives within 10 seconds, so the test then fails instead
        // of blocking.
        JSONObject upload = new JSONObject(received.poll(10, TimeUnit.SECONDS));
        assertEquals("ad", upload.getString("type"));
        assertEquals("official", upload.getString("channel"));
        JSONObject event = upload.getJSONObject("data");
        assertEquals("adOnLoad", event.getString("event"));
        assertEquals("reward", event.getString("type"));
        assertEquals("gdt", event.getString("sdk"));
        assertEquals("gdt_reward", event.getString("name"));
        assertEquals("p1", event.getString("pid"));
        assertEquals(info.getId(), event.getString("ad_id"));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(0).msg.startsWith("adOnLoad"));
    }

    @Test
    public void loadFailureCarriesNoAdId() throws Exception {
        UmengReporter.reportLoadFail(new AdConfig(json("uc", "interstitial", "p2")), "no fill");
        JSONObject event = new JSONObject(received.poll(10, TimeUnit.SECONDS)).getJSONObject("data");
        assertEquals("adLoadFail", event.getString("event"));
        assertFalse(event.has("ad_id"));
    }
}
