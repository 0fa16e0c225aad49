/*
 * Writes log lines to logcat under one fixed tag and skips priorities below a threshold that is
 * worked out once, when the singleton is built. The static helpers all go through
 * getInstance().log, which formats the message, appends any stack trace and hands the result to
 * the LogBackend.
 */
package app.logging;

import android.util.Log;

import app.openid.auth.Preconditions;

public final class Logger {

    private static final String TAG = "AppAuth";

    private final LogBackend backend;
    private final int minLevel;

    Logger(LogBackend backend) {
        this.backend = Preconditions.checkNotNull(backend);
        // Lowest priority, counting down from ERROR, from which the tag is still loggable
        int level;
        // For example, if the tag is loggable at 7, 6, 5 and 4 but not at 3, the loop stops at 3
        // and minLevel becomes 4, so debug and verbose lines are dropped. If 7 itself is not
        // loggable, minLevel is 8 and nothing passes.
        for (level = 7; level >= 2 && this.backend.isLoggable(TAG, level); level--);
        this.minLevel = level + 1;
    }

    /**
     * Created lazily under synchronization, so every caller shares one instance and one threshold.
     */
    public synchronized static Logger getInstance() {
        if (instance == null) {
            instance = new Logger(LogcatBackend.getInstance());
        }
        return instance;
    }

    private static Logger instance;

    public static void debug(String message, Object... args) {
        getInstance().log(Log.DEBUG, null, message, args);
    }

    public static void debugWithError(Throwable t, String message, Object... args) {
        getInstance().log(Log.DEBUG, t, message, args);
    }

    public static void info(String message, Object... args) {
        getInstance().log(Log.INFO, null, message, args);
    }

    public static void warn(String message, Object... args) {
        getInstance().log(Log.WARN, null, message, args);
    }

    public static void error(String message, Object... args) {
        getInstance().log(Log.ERROR, null, message, args);
    }

    public void log(int priority, Throwable t, String message, Object... args) {
        if (minLevel > priority) return;
        // Formatting happens only when there are arguments, so a bare message containing % is
        // logged as written.
        if (args != null && args.length >= 1) {
            message = String.format(message, args);
        }
        if (t != null) {
            message += "\n" + backend.getStackTrace(t);
        }
        backend.println(priority, TAG, message);
    }

    public interface LogBackend {
        boolean isLoggable(String tag, int level);

        void println(int priority, String tag, String msg);

        String getStackTrace(Throwable tr);
    }

    private static final class LogcatBackend implements LogBackend {

        private static final LogcatBackend INSTANCE = new LogcatBackend();

        static LogcatBackend getInstance() {
            return INSTANCE;
        }

        @Override
        public boolean isLoggable (String tag, int level) {
            return Log.isLoggable(tag, level);
        }

        @Override
        public void println (int priority, String tag, String msg) {
            Log.println(priority, tag, msg);
        }

        @Override
        public String getStackTrace (Throwable tr) {
            return Log.getStackTraceString(tr);
        }
    }
}
