/*
 * Gives every SDK helper a do-nothing default for each ISdkLifeCycle callback, so a subclass
 * overrides only the calls its SDK needs. The application callbacks arrive before any activity
 * exists.
 */
package com.alsatro.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Base of every helper: onCreate keeps the game activity in {@link #activity}; each other
 * lifecycle call does nothing unless a helper overrides it.
 */
public abstract class AbsSdkHelper implements ISdkLifeCycle {
    /**
     * Null until onCreate runs, so a helper cannot use it in the two application callbacks, which
     * come first.
     */
    protected Activity activity;

    @Override
    public void onApplicationAttachBaseContext(final Application app, final Context base) {
    }

    @Override
    public void onApplicationCreate(final Application app) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState, final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // False means the key was not consumed, which lets SeedGame fall through to the activity's
        // default handling.
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
