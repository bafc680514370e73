/*
 * Checks that the Bugly helper initialises at application creation and passes the user ID and
 * scene tag through to CrashReport.
 */
package com.alsatro.sdk.tencent.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alsatro.sdk.SdkHelperManager;
import com.alsatro.seedgame.SeedGame;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bugly keeps its state in statics across tests; each value set here is new to this run. */
@RunWith(RobolectricTestRunner.class)
public class BuglyHelperTest {
    @Test
    public void initAtApplicationCreateSceneTagUserIdAndCaughtReport() {
        BuglyHelper bugly = (BuglyHelper) SdkHelperManager.getInstance().getSdkHelper("bugly");
        Robolectric.buildActivity(SeedGame.class).setup();
        // The app ID set by initialisation, read back before any helper call in this test.
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());

        String userId = "user" + System.nanoTime();
        bugly.setUserId(userId);
        assertEquals(userId, CrashReport.getUserId());

        int tag = (int) (System.nanoTime() % 1000) + 1;
        bugly.setUserSceneTag(String.valueOf(tag));
        // The scene tag is given as text and handed to CrashReport as an int.
        assertEquals(tag, CrashReport.getUserSceneTagId(RuntimeEnvironment.getApplication()));
        try {
            // Non-numeric text throws NumberFormatException.
            bugly.setUserSceneTag("7a");
            fail();
        } catch (NumberFormatException expected) {
        }

        // No assertion: the report only has to go through without throwing.
        bugly.setLogcat("lua error: attempt to index nil");
    }
}
