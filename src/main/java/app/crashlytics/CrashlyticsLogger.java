/*
 * Writes debug, info and warning lines to Android's log under one fixed tag. Callers share the
 * single instance from getLogger, because the constructor is private.
 */
package app.crashlytics;

import android.util.Log;

/** Crashlytics' log, under the tag "FirebaseCrashlytics". */
public class CrashlyticsLogger {
    /**
     * Built once when the class loads.
     */
    private static final CrashlyticsLogger LOGGER = new CrashlyticsLogger("FirebaseCrashlytics");
    private final String tag;

    private CrashlyticsLogger(String tag) {
        this.tag = tag;
    }

    public static CrashlyticsLogger getLogger() {
        return LOGGER;
    }

    public void logDebug(String text) {
        Log.d(this.tag, text);
    }

    public void logInfo(String text) {
        Log.i(this.tag, text);
    }

    public void logWarning(String text) {
        Log.w(this.tag, text);
    }
}
