/*
 * Passes analytics events and activity lifecycle callbacks to every registered EventLogger, in the
 * order the loggers were added. Loggers are added through registerEventLogger. Once this router is
 * registered on an Otto bus, log receives each EventMessage posted there, while the lifecycle,
 * flush and termination methods are called directly. Every dispatch method catches exceptions per
 * logger and passes them to manageException. That method records the failure and, outside
 * production, turns it into a crash.
 */
package com.oblera.scm.nextgenapp.tracking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.oblera.scm.nextgenapp.backend.bus.messages.EventMessage;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BasicEventRouter implements EventRouter {
    private static final String TAG = "BasicEventRouter";
    /**
     * A plain unsynchronized ArrayList; adding the same logger twice makes it receive every call
     * twice.
     */
    private List<EventLogger> loggers = new ArrayList<>(3);

    @Override
    public void registerEventLogger(EventLogger logger){
        loggers.add(logger);
    }

    @Override
    @Subscribe
    public void log(EventMessage message){
        // Only the event type is written to logcat, before any logger sees the message.
        Log.i(TAG, message.getEventType().toString());
        for (EventLogger logger : loggers) {
            // Each logger's call is guarded on its own, so in production a throwing logger is
            // recorded and the next logger still receives the message.
            try{
                logger.log(message);
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:log()", e);
            }
        }
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        // The lifecycle methods below follow the same per-logger guarded loop, differing only in
        // the callback and the label passed on.
        for (EventLogger logger : loggers) {
            try{
                logger.onCreate(activity, bundle);
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onCreate()", e);
            }
        }
    }

    @Override
    public void onStart(Activity activity) {
        for (EventLogger logger : loggers) {
            try{
                logger.onStart(activity);
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onStart()", e);
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        for (EventLogger logger : loggers) {
            try{
                logger.onDestroy(activity);
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onDestroy()", e);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle bundle) {
        for (EventLogger logger : loggers) {
            try{
                logger.onSaveInstanceState(activity, bundle);
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onSaveInstanceState()", e);
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        for (EventLogger logger : loggers) {
            try{
                logger.onResume(activity);
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onResume()", e);
            }
        }
    }

    @Override
    public void onPause(Activity activity) {
        for (EventLogger logger : loggers) {
            try{
                logger.onPause(activity);
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onPause()", e);
            }
        }
    }

    @Override
    public void onStop(Activity activity) {
        for (EventLogger logger : loggers) {
            try{
                logger.onStop(activity);
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onStop()", e);
            }
        }
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {
        for (EventLogger logger : loggers) {
            try{
                logger.onActivityResult(activity, i, i1, intent);
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onActivityResult()", e);
            }
        }
    }

    @Override
    public void flush() {
        for (EventLogger logger : loggers) {
            try{
                logger.flush();
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:flush()", e);
            }
        }
    }

    @Override
    public void onTerminate() {
        for (EventLogger logger : loggers) {
            try{
                logger.onTerminate();
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onTerminate()", e);
            }
        }
    }

    @Override
    public void onNewAppVersion() {
        for (EventLogger logger : loggers) {
            try{
                logger.onNewAppVersion();
            } catch (Exception e) {
                manageException(logger, "LOGGER-ERROR:onTerminate()", e);
            }
        }
    }

    private void manageException(EventLogger logger, String ACTION, Exception e) {
        // The failure is tagged with the logger's simple class name, so the report shows which
        // implementation threw.
        Timber.e(e, logger.getClass().getSimpleName());
        // The exception is also reported to Crashlytics before the build type is checked, so
        // production failures are still recorded.
        CrashlyticsReportTool.logException(e);
        // Outside production, crash on purpose so logger failures get noticed
        if (!ConfigContainer.getConfig().isProduction()) {
            // Dereferencing null throws a NullPointerException out of the caller's catch block.
            // This ends that dispatch loop, so later loggers miss the call in non-production
            // builds.
            String sad = null;
            sad.toString();
        }
    }
}
