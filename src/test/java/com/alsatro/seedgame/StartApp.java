/*
 * Runs as one Robolectric test that asserts nothing and only prints. It lists the SDK helpers
 * registered with the SdkHelperManager singleton and starts the splash through its whole startup.
 * It then lets the main looper run the splash's delayed handover and starts SeedGame from the
 * intent the splash sent.
 */
package com.alsatro.seedgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alsatro.sdk.SdkHelperManager;
import com.alsatro.sdk.quick.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start: Robolectric creates the manifest's Application, this launches the splash,
 * lets it hand over to SeedGame and prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        for (SdkHelperManager.SdkHelperName name : SdkHelperManager.SdkHelperName.values()) {
            // Registration is looked up by the enum constant's name string, so only the names the
            // manager knows are printed.
            if (SdkHelperManager.getInstance().isUseSdk(name.name())) {
                System.out.println("registered: " + name + " -> "
                        + SdkHelperManager.getInstance().getSdkHelper(name.name()).getClass().getName());
            }
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("shown: " + splash.getClass().getName());
        // Advances the main looper by two seconds and runs the tasks due by then. Without this,
        // the splash starts nothing, next is null, and the print below throws
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", it started " + next.getComponent().getClassName());
        // The game is built from the splash's own intent, so it receives whatever extras the
        // splash put in it.
        Activity game = Robolectric.buildActivity(SeedGame.class, next).setup().get();
        System.out.println("shown: " + game.getClass().getName() + ", resumed, SeedGame.getActivity() is it: "
                + (SeedGame.getActivity() == game));
    }
}
