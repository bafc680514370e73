/* Stand-in for Google Analytics for Android, whose implementation no registry here serves and whose server cannot be had; see README. */
package com.google.android.gms.analytics;

import android.net.Uri;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the fields set on it and adds them to every hit it sends. With no server here, a hit is
 * dispatched by writing its payload (measurement-protocol parameters) to the log; in dry run it is
 * not dispatched.
 */
public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new TreeMap<String, String>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        fields.put("&v", "1");
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void setLanguage(String language) {
        set("&ul", language);
    }

    public void setLocation(String location) {
        set("&dl", location);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<String, String>(fields);
        hit.putAll(params);
        StringBuilder payload = new StringBuilder();
        for (Map.Entry<String, String> entry : hit.entrySet()) {
            if (entry.getValue() != null) {
                payload.append(payload.length() == 0 ? "" : "&").append(entry.getKey().substring(1))
                        .append('=').append(Uri.encode(entry.getValue()));
            }
        }
        if (analytics.isDryRun()) {
            analytics.getLogger().verbose("Dry run, hit not sent: " + payload);
        } else {
            Log.i(GoogleAnalytics.TAG, "Dispatch hit: " + payload);
        }
    }
}
