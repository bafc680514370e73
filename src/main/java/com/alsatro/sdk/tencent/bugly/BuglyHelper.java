/*
 * Starts CrashReport when the application is created. Game code can then tag the player, set a
 * user ID, and post script-side error text as caught exceptions. setUserSceneTag reads the
 * Application saved in onCreate, so it depends on onCreate having run.
 */
package com.alsatro.sdk.tencent.bugly;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alsatro.sdk.AbsSdkHelper;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyHelper extends AbsSdkHelper {
    private static final String TAG = "BUGLY";
    private Application app;

    @Override
    public void onApplicationCreate( Application app) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app.getApplicationContext());

        // 初始化Bugly
        CrashReport.initCrashReport(app.getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    @Override
    public void onCreate( Bundle savedInstanceState, Activity activity ) {
        super.onCreate(savedInstanceState, activity);
        app = activity.getApplication();
    }

    public void setUserSceneTag(String id) {
        // The id must parse as an integer: "3" becomes 3, but text such as "menu" throws
        // NumberFormatException here.
        CrashReport.setUserSceneTag(app, Integer.parseInt(id));
    }

    public void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }

    public void setLogcat(String err){
        CrashReport.postCatchedException(new luaJavaException(err));
    }

    /**
     * Wraps plain error text in a Throwable so that postCatchedException can record it with a
     * message and a stack trace.
     */
    public class luaJavaException extends Throwable {
        public luaJavaException(String srs) {
            super(srs);
        }
    }
}
