/*
 * Shows the SDK's splash screen on a white background, then starts the SeedGame activity and
 * finishes itself so it leaves the back stack.
 */
package com.alsatro.sdk.quick;

import android.content.Intent;
import android.graphics.Color;

import com.alsatro.seedgame.SeedGame;
import com.pailediuc.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, SeedGame.class);
        startActivity(intent);
        finish();
    }
}
