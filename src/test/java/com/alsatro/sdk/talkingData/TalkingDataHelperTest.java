/*
 * Checks the TalkingData helper by the event lines it logs under TDGA, in order, across the game's
 * resume and pause, init, account fields and one charge.
 */
package com.alsatro.sdk.talkingData;

import static org.junit.Assert.assertEquals;

import com.alsatro.sdk.SdkHelperManager;
import com.alsatro.seedgame.SeedGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataHelperTest {
    @Test
    public void initOnceAccountChargesAndSession() {
        TalkingDataHelper talkingData = (TalkingDataHelper) SdkHelperManager.getInstance().getSdkHelper("talkingdata");
        // Resume and pause log session lines naming the activity, before init has been called.
        Robolectric.buildActivity(SeedGame.class).setup().pause();
        talkingData.initSDK("app1", "uc");
        // A second init is ignored: only app1 and uc are logged.
        talkingData.initSDK("app2", "other");
        // The level 12.9 is logged as 12.
        talkingData.setUserBaseInfo("a1", "bob", "s1", 12.9);
        talkingData.onChargeRequest("o1", "gems", 6, "CNY", 60, "uc");
        talkingData.onChargeSuccess("o1");
        // The order is forgotten after its first success, so the repeat is logged as unknown.
        talkingData.onChargeSuccess("o1");

        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TDGA")) {
            events.add(item.msg);
        }
        assertEquals(Arrays.asList("session resume SeedGame", "session pause SeedGame", "init app1 channel uc",
                "account a1", "account a1 name bob", "account a1 server s1", "account a1 level 12",
                "charge request o1: gems 6.0 CNY for 60.0 via uc", "charge success o1: gems 6.0 CNY for 60.0 via uc",
                "charge success for unknown order o1"), events);
    }
}
