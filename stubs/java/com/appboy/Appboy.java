// Stand-in for the Braze (Appboy) SDK, which the registry does not serve: no events leave the
// device. It keeps the current user and logs each custom event. Only the members the app calls.
package com.appboy;

import android.content.Context;
import android.util.Log;

import com.appboy.models.outgoing.AppboyProperties;

public class Appboy {
    private static Appboy instance;
    private String userId;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void changeUser(String userId) {
        this.userId = userId;
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        Log.d("Appboy", "user " + userId + ": " + eventName + " " + properties.forJsonPut());
    }
}
