package util2;

import android.util.Log;

/**
 * Logcat output of program R under one tag; silent until enabled (Encuentra24Application sets
 * both fields at start).
 */
public final class Logger {

    public static boolean enabled = false;
    public static String tag = "Logger";

    private Logger() {
    }

    public static void debug(String message) {
        if (enabled) Log.d(tag, String.valueOf(message));
    }

    public static void log(String message) {
        if (enabled) Log.i(tag, String.valueOf(message));
    }

    public static void info(String message) {
        if (enabled) Log.i(tag, String.valueOf(message));
    }

    public static void error(String message) {
        if (enabled) Log.e(tag, String.valueOf(message));
    }

    public static void c(String message) {
        error(message);
    }
}
