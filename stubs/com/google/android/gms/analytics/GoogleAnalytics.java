/* Stand-in for Google Analytics for Android, whose implementation no registry here serves and whose server cannot be had; see README. */
package com.google.android.gms.analytics;

import android.content.Context;

/** One instance per process; it makes trackers and holds the dry-run switch and the logger. */
public class GoogleAnalytics {
    static final String TAG = "GAv4";
    private static GoogleAnalytics instance;

    private final Logger logger = new Logger();
    private boolean dryRun = false;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public Logger getLogger() {
        return logger;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    boolean isDryRun() {
        return dryRun;
    }
}
