package com.alsatro.seedgame;

import android.app.Application;
import android.content.Context;

import com.alsatro.sdk.SdkHelperManager;

/**
 * The manifest's Application: hands its two calls to SdkHelperManager, whose onApplicationCreate
 * registers the helpers.
 */
public class SeedApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkHelperManager.getInstance().onApplicationAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkHelperManager.getInstance().onApplicationCreate(this);
    }
}
