/*
 * Checks the JPush helper through what it leaves behind in a Robolectric run: the
 * SharedPreferences files "jpush" and "jpush_local", log lines under the JPushInterface tag,
 * started services and posted notifications. The helper is fetched from SdkHelperManager, where
 * the manifest's Application registered it. Before each test SeedGame is taken through create,
 * start, resume and pause, so the helper sees the same lifecycle as in the game. Timed behaviour
 * is driven by idling the main looper rather than by waiting.
 */
package com.alsatro.sdk.JPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alsatro.sdk.SdkHelperManager;
import com.alsatro.seedgame.SeedGame;
import com.pailedi.poolworld.uc.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class JPushHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    private JPushHelper jpush;

    @Before
    public void startGameAsTheScriptFindsIt() {
        jpush = (JPushHelper) SdkHelperManager.getInstance().getSdkHelper("jpush");
        // setup() runs create, start and resume; the added pause yields the two JPushInterface log
        // entries counted below.
        Robolectric.buildActivity(SeedGame.class).setup().pause();
    }

    @Test
    public void initAtApplicationCreateAndResumePauseReachThePushSdk() {
        // Set before any activity existed, so initialisation happened in onApplicationCreate.
        assertTrue(settings.getBoolean("inited", false));
        assertEquals(2, ShadowLog.getLogsForTag("JPushInterface").size());
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").get(1).msg.startsWith("onPause"));
    }

    @Test
    public void aliasIsCheckedByItsPatternAndATimeoutIsResentAfterAMinute() {
        // Empty, space and hyphen are each rejected, and nothing is stored even after queued
        // main-looper work runs.
        for (String bad : new String[]{"", "a b", "a-b"}) {
            jpush.setAlias(bad);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings.getString("alias", null));

        // CJK letters, underscore, digits, '!' and a fullwidth currency sign all pass the alias
        // pattern.
        jpush.setAlias("玩家_01!￥");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("玩家_01!￥", settings.getString("alias", null));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the request fails and is queued for a resend; the network is
        // restored before that resend is due.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        jpush.setAlias("later");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // After 59 seconds the old alias still stands; one more second, 60 in all, and the resent
        // "later" is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("玩家_01!￥", settings.getString("alias", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("later", settings.getString("alias", null));
    }

    @Test
    public void pushSwitchTimesAndNotificationCount() {
        jpush.stopPush();
        assertTrue(settings.getBoolean("stopped", false));
        jpush.resumePush();
        assertFalse(settings.getBoolean("stopped", true));

        // The repeated 3 is dropped and first-seen order is kept: "1,3,5,3" is stored as "1,3,5".
        jpush.setPushTime("1,3,5,3", "8", "22");
        assertEquals("1,3,5", settings.getString("pushDays", null));
        assertEquals(8, settings.getInt("pushStartHour", -1));
        assertEquals(22, settings.getInt("pushEndHour", -1));
        // Each day is parsed as a number with no trimming, so " 3" and the empty string both throw
        // NumberFormatException.
        for (String days : new String[]{"1, 3", ""}) {
            try {
                jpush.setPushTime(days, "8", "22");
                fail(days);
            } catch (NumberFormatException expected) {
            }
        }

        jpush.setSilenceTime("22", "30", "7", "5");
        // Hours and minutes are zero-padded to two digits: 7 and 5 become 07:05.
        assertEquals("22:30-07:05", settings.getString("silenceTime", null));
        jpush.setLatestNotificationNumber("3");
        assertEquals(3, settings.getInt("latestNotificationNumber", -1));
    }

    @Test
    public void localNotificationsAreAddedRemovedAndCleared() throws Exception {
        SharedPreferences local = app.getSharedPreferences("jpush_local", Context.MODE_PRIVATE);
        // Entries are keyed by the third argument, so removing "1" leaves only the "2" entry.
        jpush.addLocalNotification("Come back", "Seed", "1", "1700000000000", "daily", "yes");
        jpush.addLocalNotification("Gift", "Seed", "2", "1700000000000", "gift", "no");
        jpush.removeLocalNotification("1");
        assertEquals(1, local.getAll().size());
        // Stored as a JSON string whose extras field is itself a JSON string holding the name and
        // test arguments.
        JSONObject gift = new JSONObject(local.getString("2", null));
        assertEquals("Gift", gift.getString("content"));
        JSONObject extras = new JSONObject(gift.getString("extras"));
        assertEquals("gift", extras.getString("name"));
        assertEquals("no", extras.getString("test"));

        jpush.clearLocalNotifications();
        assertTrue(local.getAll().isEmpty());
    }

    @Test
    public void cycleNotificationIsPostedAtItsMinuteAndOpensTheGame() throws Exception {
        Calendar now = Calendar.getInstance();
        // Scheduling uses the current hour and minute; waiting past a late second keeps the minute
        // from rolling over before the service checks it.
        if (now.get(Calendar.SECOND) > 55) {
            Thread.sleep(6000);
            now = Calendar.getInstance();
        }
        jpush.addCycleNotification(String.valueOf(now.get(Calendar.HOUR_OF_DAY)), String.valueOf(now.get(Calendar.MINUTE)),
                "0", "ticker", "Daily reward", "Come and collect it");
        // Robolectric records started services without running them, so the test builds
        // NotificationService from that intent itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);

        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification arrives asynchronously; polling allows up to 50 × 100 ms, five seconds.
        for (int i = 0; i < 50 && notifications.size() == 0; i++) {
            Thread.sleep(100);
        }
        Notification posted = notifications.getNotification(1);
        assertEquals("Daily reward", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come and collect it", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_launcher, posted.icon);
        // Tapping the notification opens the game activity.
        assertEquals(SeedGame.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        jpush.cleanCycleNotification();
        assertEquals(0, notifications.size());
        // Cleaning cancels the posted notification and drops the static timer.
        assertNull(NotificationService.timer);

        // After the process is killed, the system restarts the sticky service with no intent.
        Robolectric.buildService(NotificationService.class).create().get().onStartCommand(null, 0, 2);
        // A null intent does not start a new timer.
        assertNull(NotificationService.timer);
    }
}
