/*
 * Bridges the Android activity lifecycle to the SDK helpers: each override calls the framework's
 * super first and then the same-named call on SdkHelperManager's single instance, which passes it
 * on to the registered helpers. onCreate also stores the instance in a static field, so code
 * without a context can reach the running game.
 */
package com.alsatro.seedgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alsatro.sdk.SdkHelperManager;

/**
 * The game activity. It keeps itself for {@link #getActivity()} and forwards each lifecycle call
 * to SdkHelperManager; the game engine's view and scripts are not part of this project.
 */
public class SeedGame extends Activity {
    /**
     * Holds the most recently created SeedGame; null before the first onCreate.
     */
    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the manager call so that a helper's onCreate can already use
        // getActivity().
        activity = this;
        SdkHelperManager.getInstance().onCreate(savedInstanceState, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkHelperManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkHelperManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkHelperManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkHelperManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkHelperManager.getInstance().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkHelperManager.getInstance().onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkHelperManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The helpers are asked first; when the manager returns true the key counts as handled,
        // and super.onKeyDown, with its default back-key behaviour, is skipped.
        return SdkHelperManager.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkHelperManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SdkHelperManager.getInstance().onSaveInstanceState(outState);
    }
}
