/*
 * Has the same calls as EventLogger, plus registerEventLogger, so one object can stand in front of
 * several EventLogger instances. Each lifecycle call carries the activity it concerns, and flush,
 * onTerminate and onNewAppVersion concern the whole app.
 */
package com.oblera.scm.nextgenapp.tracking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblera.scm.nextgenapp.backend.bus.messages.EventMessage;

/**
 * Hands tracking events and activity lifecycle calls on to the registered loggers.
 */
public interface EventRouter {

    void registerEventLogger(EventLogger logger);

    void log(EventMessage message);

    void onCreate(Activity activity, Bundle bundle);

    void onStart(Activity activity);

    void onDestroy(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle bundle);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    void flush();

    void onTerminate();

    void onNewAppVersion();
}
