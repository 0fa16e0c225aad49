// Stand-in for the AppsFlyer attribution SDK, which the registry does not serve: nothing leaves
// the device. It keeps the dev key and logs each tracked event. Only the members the app calls.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static AppsFlyerLib instance;
    private String devKey;
    private boolean tracking;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener) {
        this.devKey = devKey;
        return this;
    }

    public void startTracking(Application application) {
        tracking = devKey != null;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "event " + eventName + (tracking ? "" : " (not started)"));
    }

    public void updateServerUninstallToken(Context context, String token) {
        Log.d(TAG, "uninstall token updated");
    }
}
