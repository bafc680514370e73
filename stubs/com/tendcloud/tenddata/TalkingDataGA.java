/* Stand-in for the TalkingData game analytics SDK, which no registry here serves and whose server cannot be had; see README. */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** With no server here, each event goes to the log under {@link #TAG}. */
public class TalkingDataGA {
    static final String TAG = "TDGA";

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " channel " + channelId);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "session resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "session pause " + activity.getClass().getSimpleName());
    }
}
