/*
 * Lifecycle callbacks that an SDK wrapper receives from the host Application and Activity;
 * SdkHelperManager implements it and forwards each call to every registered helper.
 */
package com.alsatro.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public interface ISdkLifeCycle {

    void onApplicationAttachBaseContext(final Application app, final Context base);
    void onApplicationCreate(final Application app);
    void onCreate(final Bundle savedInstanceState, final Activity activity);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onRestart();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    /**
     * Returns whether the key event was consumed; the manager's implementation always reports
     * false.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
    void onNewIntent(Intent intent);
    void handleIntent(Intent intent);
    void onSaveInstanceState(Bundle outState);
}
