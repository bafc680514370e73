/* Stand-in for Google Analytics for Android, whose implementation no registry here serves and whose server cannot be had; see README. */
package com.google.android.gms.analytics;

import android.util.Log;

/** The SDK's own log: verbose lines are written only at level VERBOSE. */
public class Logger {
    public static class LogLevel {
        public static final int VERBOSE = 0;
        public static final int INFO = 1;
        public static final int WARNING = 2;
        public static final int ERROR = 3;
    }

    private int logLevel = LogLevel.WARNING;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    void verbose(String message) {
        if (logLevel <= LogLevel.VERBOSE) {
            Log.v(GoogleAnalytics.TAG, message);
        }
    }
}
