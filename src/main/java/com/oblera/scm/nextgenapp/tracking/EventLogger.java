/*
 * Contract for one tracking backend, which EventRouter registers. It receives events through
 * log(), the activity lifecycle and result callbacks along with their activity, and app-level
 * calls to flush, to terminate and to react to a new app version.
 */
package com.oblera.scm.nextgenapp.tracking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblera.scm.nextgenapp.backend.bus.messages.EventMessage;

/**
 * One tracking service: gets the events and the activity lifecycle calls.
 */
public interface EventLogger {

    void log(EventMessage message);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void flush();

    void onTerminate();

    void onNewAppVersion();
}
