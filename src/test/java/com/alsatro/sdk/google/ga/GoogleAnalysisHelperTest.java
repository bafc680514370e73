/*
 * Checks the Google Analytics helper by reading the hit payloads it dispatches. Each parameter set
 * ends up in the log under GAv4 with keys in sorted order, so a test compares whole strings. The
 * game activity is set up before each test and dry run is turned off, so hits are sent unless a
 * test turns it back on.
 */
package com.alsatro.sdk.google.ga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsatro.sdk.SdkHelperManager;
import com.alsatro.seedgame.SeedGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalysisHelperTest {
    private GoogleAnalysisHelper analytics;

    @Before
    public void startGameAsTheScriptFindsIt() {
        analytics = (GoogleAnalysisHelper) SdkHelperManager.getInstance().getSdkHelper("google_analytics");
        Robolectric.buildActivity(SeedGame.class).setup();
        // 0.0 sends hits; 1.0, used below, suppresses them.
        analytics.setDryRun(0.0);
    }

    /** The payloads dispatched so far; with no server they go to the log. */
    private static List<String> sent() {
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            if (item.msg.startsWith("Dispatch hit: ")) {
                hits.add(item.msg.substring("Dispatch hit: ".length()));
            }
        }
        return hits;
    }

    @Test
    public void trackerIsKeptAndDryRunSendsNothing() {
        analytics.setLanguage("zh-cn");
        // Running onApplicationCreate again keeps the existing tracker: the language set
        // beforehand still shows as ul=zh-cn in the hit.
        analytics.onApplicationCreate(RuntimeEnvironment.getApplication());
        analytics.setDryRun(1.0);
        analytics.logEvent("ui", "click", "start", 1);
        assertTrue(sent().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("GAv4").get(0).msg.startsWith("Dry run"));
        analytics.setDryRun(0.0);
        analytics.logEvent("ui", "click", "start", 1);
        assertEquals("ea=click&ec=ui&el=start&ev=1&t=event&tid=UA-00000000-0&ul=zh-cn&v=1", sent().get(0));
    }

    @Test
    public void eachHitCarriesTheTrackersFields() {
        analytics.setLocation("http://seed/home");
        // The value is truncated, not rounded: 2.9 is sent as ev=2.
        analytics.logEvent("ui", "click", "start", 2.9);
        // The second argument does not appear in the hit; the others map to utc, utv and utl, and
        // 1500.7 becomes utt=1500.
        analytics.logTimedEvent("load", "unused", "level", "first", 1500.7);
        // The screen name sets cd, which every later hit carries too.
        analytics.sendScreenInfo("Shop");
        // Sets uid for all later hits and also sends a login event with ec=User.
        analytics.setUserID("u7", "User", "login");
        analytics.sendTrancaction("CNY", "t1", "store", 6.5, 0, 0.5);
        // Quantity 2.5 is sent as iq=2, and the space in the name is encoded as %20.
        analytics.sendItem("gems", "Gem pack", "t1", "CNY", "gem_6", 6.5, 2.5);
        analytics.sendSocial("wechat", "share", "level 3");
        String dl = "dl=http%3A%2F%2Fseed%2Fhome&";
        String tid = "tid=UA-00000000-0&";
        assertEquals(Arrays.asList(
                dl + "ea=click&ec=ui&el=start&ev=2&t=event&" + tid + "v=1",
                dl + "t=timing&" + tid + "utc=load&utl=first&utt=1500&utv=level&v=1",
                "cd=Shop&" + dl + "t=screenview&" + tid + "v=1",
                "cd=Shop&" + dl + "ea=login&ec=User&t=event&" + tid + "uid=u7&v=1",
                "cd=Shop&cu=CNY&" + dl + "t=transaction&ta=store&ti=t1&" + tid + "tr=6.5&ts=0.0&tt=0.5&uid=u7&v=1",
                "cd=Shop&cu=CNY&" + dl + "ic=gem_6&in=Gem%20pack&ip=6.5&iq=2&iv=gems&t=item&ti=t1&" + tid + "uid=u7&v=1",
                "cd=Shop&" + dl + "sa=share&sn=wechat&st=level%203&t=social&" + tid + "uid=u7&v=1"), sent());
    }
}
