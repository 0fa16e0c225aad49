/*
 * Forwards chosen event types to AppsFlyer, but only once the SDK has been started. Nothing is
 * sent until onCreate runs for a RemoteListActivity. That call initializes the SDK with the dev
 * key, keeps the application context and sets the enabled flag. After that, log sends an event
 * only if tracking was turned on in the constructor and its type was added with addEventToTrack.
 * The other lifecycle callbacks do nothing.
 */
package com.oblera.scm.nextgenapp.tracking.appflyer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventMessage;
import com.oblera.scm.nextgenapp.tracking.EventLogger;
import com.oblera.scm.nextgenapp.tracking.EventType;

import java.util.HashSet;

public class AppsFlyerEventLoggerAdapter implements EventLogger {
    private String mDevKey;
    private Context context;
    private boolean mTrackEvents;
    /**
     * Event types allowed through. It is a HashSet, so adding the same type twice has no effect.
     */
    private HashSet<EventType> mEventsToTrack;
    private boolean enabled;

    public AppsFlyerEventLoggerAdapter(String devKey, boolean trackEvents) {
        mDevKey = devKey;
        mTrackEvents = trackEvents;
        mEventsToTrack = new HashSet<>();
        enabled = false;
    }

    @Override
    public void log(EventMessage message) {
        // Events logged before the first qualifying onCreate are dropped, not queued.
        if (!enabled || context == null || message == null) {
            return;
        }

        if (mTrackEvents && mEventsToTrack.contains(message.getEventType())) {
            AppsFlyerLib.getInstance().trackEvent(context, message.getEventType().getKey(), null);
        }
    }

    @Override
    public void flush() {

    }

    public void addEventToTrack(EventType eventType) {
        mEventsToTrack.add(eventType);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Only a RemoteListActivity starts the SDK, and other activities leave the adapter
        // disabled. Each such onCreate calls init and startTracking again.
        if (!(activity instanceof RemoteListActivity)) {
            return;
        }

        AppsFlyerLib.getInstance().init(mDevKey, null);
        AppsFlyerLib.getInstance().startTracking(activity.getApplication());

        context = activity.getApplicationContext();
        enableAppsFlyerTracking();
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onNewAppVersion() {

    }

    private void enableAppsFlyerTracking() {
        enabled = true;
    }
}
