package com.oblera.scm.nextgenapp.utils.crashreport;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Sends logs, keys and caught exceptions to Crashlytics, and to Timber as well. Without an
 * initialised Firebase app only Timber gets them.
 */
public final class CrashlyticsReportTool {

    private CrashlyticsReportTool() {
    }

    public static void log(String message) {
        Timber.d(message);
        FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null) {
            crashlytics.log(message);
        }
    }

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
        FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null) {
            crashlytics.recordException(throwable);
        }
    }

    public static void setCustomKey(String key, String value) {
        FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null) {
            crashlytics.setCustomKey(key, value);
        }
    }

    /**
     * Records which fragment (dialogs mostly) is on screen, so a crash report names it.
     */
    public static void attachFragment(Fragment fragment) {
        log("attach " + fragment.getClass().getSimpleName());
    }

    public static void detachFragment(Fragment fragment) {
        log("detach " + fragment.getClass().getSimpleName());
    }

    private static FirebaseCrashlytics crashlytics() {
        try {
            return FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
