/*
 * Reports ad lifecycle and startup events two ways: to an analytics agent class looked up by
 * reflection, and as JSON sent to EventUploader under the "ad" key. Each ad report builds a map of
 * type, sdk, name and placement id from a config. The JSON form adds the event name and, when
 * known, the ad id. init should run first, since it stores the context the reflective calls pass
 * and sets up the uploader.
 */
package com.umeng.sdk.impl;

import android.content.Context;

import com.umeng.sdk.stats.EventUploader;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UmengReporter {

    /**
     * Set by init; every reflective call passes it as the first argument, so events sent before
     * init carry null.
     */
    private static Context mContext;

    /**
     * Reflection keeps the agent class optional at runtime: if it is absent, Class.forName throws
     * and the event is only logged.
     */
    private static void sendEvent(String action, String param) {
        try {
            Class<?> claz = Class.forName("com.umeng.analytics.MobclickAgent");
            Method mtd = claz.getDeclaredMethod("onEvent", Context.class,String.class,String.class);
            mtd.invoke(null, mContext, action, param);
        } catch (Exception e) {
            Logger.e(e.toString());
        } catch (Error e) {
            // Errors are caught as well as exceptions, so a failed lookup or invocation only
            // produces a log line.
            Logger.e(e.toString());
        }
    }

    private static void sendEventWithParams(String action, Map params) {
        try {
            Class<?> claz = Class.forName("com.umeng.analytics.MobclickAgent");
            // Selects the overload whose third parameter is a Map, which carries the ad params.
            Method mtd = claz.getDeclaredMethod("onEvent", Context.class,String.class,Map.class);
            mtd.invoke(null, mContext, action, params);
        } catch (Exception e) {
            Logger.e(e.toString());
        } catch (Error e) {
            Logger.e(e.toString());
        }
    }

    private static void sendSimpleEvent(String action) {
        try {
            Class<?> claz = Class.forName("com.umeng.analytics.MobclickAgent");
            Method mtd = claz.getDeclaredMethod("onEvent", Context.class,String.class);
            mtd.invoke(null, mContext, action);
        } catch (Exception e) {
            Logger.e(e.toString());
        } catch (Error e) {
            Logger.e(e.toString());
        }

    }

    public static void reportEvent(String action, String param) {
        sendEvent(action,param);
    }

    private static Map buildAdParams(AdConfig adConfig) {
        // Raw map with four keys; a null config field is stored as a null value.
        Map params=new HashMap();
        params.put("type",adConfig.adType);
        params.put("sdk",adConfig.sdk);
        params.put("name",adConfig.name);
        params.put("pid",adConfig.placementId);
        return params;
    }
    private static String buildEventJson(String name,AdConfig adConfig,AdInfo adInfo) {
        Map params=new HashMap();
        params.put("event",name);
        params.put("type",adConfig.adType);
        params.put("sdk",adConfig.sdk);
        params.put("name",adConfig.name);
        params.put("pid",adConfig.placementId);
        // ad_id appears only when an AdInfo is given; reportLoadFail always passes null.
        if (adInfo!=null) {
            params.put("ad_id",adInfo.getId());
        }
        // A click, for example, yields an object with event "adClick" plus type, sdk, name and
        // pid.
        return new JSONObject(params).toString();
    }

    public static void reportClick(AdConfig activeConfig, AdInfo adInfo) {
        sendEventWithParams("adClick",buildAdParams(activeConfig));
        EventUploader.getInstance().upload("ad",buildEventJson("adClick",activeConfig,adInfo));
    }

    public static void reportLoad(AdConfig activeConfig, AdInfo adInfo) {
        Logger.d(activeConfig.toString()+" load");
        sendEventWithParams("adLoad",buildAdParams(activeConfig));
        EventUploader.getInstance().upload("ad",buildEventJson("adLoad",activeConfig,adInfo));
    }
    public static void reportLoadFail(AdConfig activeConfig, String msg) {
        Logger.d(activeConfig.toString()+" loadFail, reason: "+msg);
        sendEventWithParams("adLoadFail",buildAdParams(activeConfig));
        EventUploader.getInstance().upload("ad",buildEventJson("adLoadFail",activeConfig,null));
    }
    public static void reportOnLoad(AdConfig activeConfig, AdInfo adInfo) {
        Logger.d(activeConfig.toString()+" onLoad");
        sendEventWithParams("adOnLoad",buildAdParams(activeConfig));
        EventUploader.getInstance().upload("ad",buildEventJson("adOnLoad",activeConfig,adInfo));
    }

    public static void reportShow(AdConfig activeConfig,AdInfo adInfo) {
        Logger.d(activeConfig.toString()+" show");
        sendEventWithParams("adShow",buildAdParams(activeConfig));
        EventUploader.getInstance().upload("ad",buildEventJson("adShow",activeConfig,adInfo));
    }

    public static void reportOnShow(AdConfig activeConfig,AdInfo adInfo) {
        Logger.d(activeConfig.toString()+" onShow");
        sendEventWithParams("adOnShow",buildAdParams(activeConfig));
        EventUploader.getInstance().upload("ad",buildEventJson("adOnShow",activeConfig,adInfo));
    }

    public static void reportDownload(AdConfig adConfig, AdInfo activeInfo) {
        // Both the map and the JSON are built from the config carried by activeInfo.
        sendEventWithParams("adDownload",buildAdParams(activeInfo.getConfig()));
        EventUploader.getInstance().upload("ad",buildEventJson("adDownload",activeInfo.getConfig(),activeInfo));
    }

    public static void reportInstall(AdInfo activeInfo) {
        sendEventWithParams("adInstall",buildAdParams(activeInfo.getConfig()));
        EventUploader.getInstance().upload("ad",buildEventJson("adInstall",activeInfo.getConfig(),activeInfo));
    }


    public static void init(Context context) {
        mContext=context;
        // The uploader is initialized with the channel before its server address is set.
        EventUploader.getInstance().init(mContext, ChannelProvider.getChannel());
        EventUploader.setServerUrl("https://event.example/event_v1");
    }

    public static void reportStartGt() {
        Logger.d("startGt");
        // Startup markers use the overload with no parameters and skip the JSON upload.
        sendSimpleEvent("startGt");
    }
    public static void reportStartSt() {
        Logger.d("startSt");
        sendSimpleEvent("startSt");
    }
}
