/*
 * Checks SdkHelperManager end to end: the manifest's SeedApplication registers the helpers,
 * SplashActivity hands over to SeedGame, and SeedGame's onCreate reaches every helper. A second
 * test covers tag lookup and registration by class name, including failures.
 */
package com.alsatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alsatro.sdk.quick.QuickHelper;
import com.alsatro.sdk.quick.SplashActivity;
import com.alsatro.seedgame.SeedApplication;
import com.alsatro.seedgame.SeedGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SdkHelperManagerTest {
    /**
     * The six tags this build registers; written in upper case, they also show that lookup ignores
     * case.
     */
    private static final String[] HELPERS = {"JPUSH", "GOOGLE_ANALYTICS", "BUGLY", "TALKINGDATA", "QUICK", "WXSHARE"};
    private final SdkHelperManager manager = SdkHelperManager.getInstance();

    @Test
    public void startRegistersHelpersSplashOpensSeedGameWhoseLifecycleReachesThem() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SeedApplication);
        for (String tag : HELPERS) {
            assertTrue(tag, manager.isUseSdk(tag));
        }
        // YYB is a known tag, since it returns false rather than throwing, but no helper is
        // registered for it.
        assertFalse(manager.isUseSdk("YYB"));

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Within two seconds of looper time the splash finishes and starts SeedGame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SeedGame.class.getName(), next.getComponent().getClassName());

        SeedGame game = Robolectric.buildActivity(SeedGame.class, next).setup().get();
        assertSame(game, SeedGame.getActivity());
        for (String tag : HELPERS) {
            // Every helper's activity field was set by onCreate, so the lifecycle reached each
            // one.
            assertSame(tag, game, manager.getSdkHelper(tag).activity);
        }
    }

    @Test
    public void registryLooksUpTagsInAnyCaseAndSkipsMissingClasses() {
        AbsSdkHelper quick = manager.getSdkHelper("Quick");
        assertTrue(quick instanceof QuickHelper);
        assertSame(quick, manager.getSdkHelper("quick"));
        assertNull(manager.getSdkHelper("nosuchsdk"));
        assertNull(manager.getSdkHelper(null));
        // Unlike getSdkHelper, which returns null for an unknown tag, isUseSdk answers false for a
        // known unused tag such as vivo and throws IllegalArgumentException for an unknown one.
        assertFalse(manager.isUseSdk("vivo"));
        try {
            manager.isUseSdk("nosuchsdk");
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // A class that cannot be loaded gives false and registers nothing; under a tag already in
        // use, the existing helper stays in place.
        assertFalse(manager.addSdkHelperByClass("vivo", "com.alsatro.sdk.vivo.MissingHelper"));
        assertFalse(manager.addSdkHelperByClass("quick", "com.alsatro.sdk.vivo.MissingHelper"));
        assertFalse(manager.isUseSdk("vivo"));
        assertSame(quick, manager.getSdkHelper("QUICK"));
    }
}
