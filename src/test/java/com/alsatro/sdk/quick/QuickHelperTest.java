/*
 * Drives the Quick channel helper through the Platform's notifiers and records every callback the
 * game script would get. A Recorder is passed as each callback. quick.init runs before SeedGame is
 * set up, so the initialisation result arrives during activity creation. Callbacks carry a status
 * tag as their first argument, and failures join message and trace as "message@trace". Payment's
 * static paid flag decides whether a payment succeeds and is reset after use.
 */
package com.alsatro.sdk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.alsatro.sdk.SdkHelperManager;
import com.alsatro.seedgame.SeedGame;
import com.pailediuc.Payment;
import com.pailediuc.Platform;
import com.pailediuc.User;
import com.pailediuc.entity.GameRoleInfo;
import com.pailediuc.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickHelperTest {
    /**
     * Collects only the initialisation callbacks, so they can be checked apart from the calls
     * under test.
     */
    private final Recorder init = new Recorder();
    private final Recorder calls = new Recorder();
    private QuickHelper quick;
    private SeedGame game;

    @Before
    public void startGameAsTheScriptFindsIt() {
        quick = (QuickHelper) SdkHelperManager.getInstance().getSdkHelper("quick");
        quick.init(init);
        game = Robolectric.buildActivity(SeedGame.class).setup().get();
    }

    @Test
    public void initReportsSuccessThenAFailureWithItsTrace() {
        // Success carries tag 1; a later failure from the notifier carries tag 0.
        init.expect("initSuccess 1");
        Platform.getInstance().getInitNotifier().onFailed("no network", "trace");
        init.expect("initFailed 0 no network@trace");
    }

    @Test
    public void loginCancelFailureAndANullUser() {
        quick.login(calls);
        assertEquals(1, calls.list.size());
        // Fields are split on spaces: name, tag, user ID, token, user name.
        String[] success = calls.list.remove(0).split(" ");
        assertEquals("onLoginSuccess", success[0]);
        assertEquals("1", success[1]);
        // The user name is "player_" plus a suffix, and the token starts with that suffix:
        // substring(7) drops exactly the seven characters of "player_".
        assertTrue(success[4].startsWith("player_") && success[2].startsWith(success[4].substring(7)));

        Platform.getInstance().getLoginNotifier().onCancel();
        Platform.getInstance().getLoginNotifier().onFailed("denied", "t");
        Platform.getInstance().getLoginNotifier().onSuccess(null);
        // Cancel maps to tag 2, failure to tag 3, and a null user gives no callback at all.
        calls.expect("onLoginExit 2", "onLoginFailed 3 denied@t");
    }

    @Test
    public void switchAccountFromTheChannelsOwnUi() {
        quick.setChangeAccountCallback(calls);
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "bob", "tok"));
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(null);
        Platform.getInstance().getSwitchAccountNotifier().onFailed("m", "t");
        Platform.getInstance().getSwitchAccountNotifier().onCancel();
        // UserInfo("u2", "bob", "tok") arrives as user ID, token, name; as with login, a null user
        // is ignored, cancel is 2 and failure 3.
        calls.expect("onChangeAccountnSuccess 1 u2 tok bob", "onChangeAccountFailed 3 m@t", "onChangeAccountExit 2");
    }

    @Test
    public void logoutReplacesTheEarlierCallback() {
        Recorder earlier = new Recorder();
        quick.setLogoutCallback(earlier);
        quick.logout(calls);
        Platform.getInstance().getLogoutNotifier().onFailed("m", "t");
        // The callback passed to logout replaces the one set before, so later notifier results go
        // to it and the earlier one hears nothing.
        calls.expect("logoutSuccess 1", "logoutFailed 0 m@t");
        earlier.expect();
    }

    @Test
    public void channelTypeAndRoleInfo() {
        quick.getChannelType(calls);
        calls.expect("onGetChannelType 1 9");

        // Arguments fill the role in this order: server ID, server name, role name, role ID,
        // level, VIP level, balance, party.
        quick.setUserInfo("s1", "Server", "Hero", "r42", "30", "vip2", "1000", "Guild");
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        assertEquals(Arrays.asList("s1", "Server", "Hero", "r42", "30", "vip2", "1000", "Guild"),
                Arrays.asList(role.getServerID(), role.getServerName(), role.getGameRoleName(), role.getGameRoleID(),
                        role.getGameUserLevel(), role.getVipLevel(), role.getGameBalance(), role.getPartyName()));
    }

    @Test
    public void payIsUnpaidUnlessATestSetsItPaidAndRejectsNonIntegerCounts() throws Exception {
        pay("o1", "1", "6");
        // With paid false, the default, the payment fails with tag 3, the order ID and "unpaid@no
        // billing service".
        calls.expect("onPayFailed 3 o1 unpaid@no billing service");

        Field paid = Payment.class.getDeclaredField("paid");
        paid.setAccessible(true);
        // paid is a static field, so it is reset in finally to keep it from leaking into other
        // tests.
        paid.setBoolean(null, true);
        try {
            pay("o2", "1", "6");
            assertEquals(1, calls.list.size());
            // The SDK order ID is "sdk" followed by digits, then come the game's order ID and
            // extension.
            assertTrue(calls.list.remove(0).matches("onPaySuccess 1 sdk\\d+ o2 ext"));
        } finally {
            paid.setBoolean(null, false);
        }

        // Count and amount are parsed as integers: 1.5, the empty string and 6.0 each throw before
        // any callback.
        for (String[] countAndAmount : new String[][]{{"1.5", "6"}, {"", "6"}, {"1", "6.0"}}) {
            try {
                pay("o3", countAndAmount[0], countAndAmount[1]);
                fail();
            } catch (NumberFormatException expected) {
            }
        }
        calls.expect();
    }

    @Test
    public void exitAsksFirstThenFinishesTheGame() {
        quick.exit(calls);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog finishes the game without a callback; only a failure reaches
        // exitFailed, with tag 2.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        calls.expect();
        Platform.getInstance().getExitNotifier().onFailed("m", "t");
        calls.expect("exitFailed 2 m@t");
    }

    private void pay(String order, String count, String amount) {
        // Role and product fields are fixed; only order, count and amount vary.
        quick.pay(calls, "s1", "Server", "Hero", "r42", "30", "vip2", "1000", "Guild",
                order, "Gems", count, amount, "gem_6", "ext");
    }

    /** Plays the game's script: records each callback as "name arg arg...". */
    static class Recorder implements QuickInitCallback, QuickLoginCallback, QuickChangeAccount, QuickLogoutCallback,
            QuickPayCallback, QuickExitCallback, QuickChannelCallback {
        final List<String> list = new ArrayList<String>();

        /**
         * Compares and then clears, so each check sees only the calls made since the previous one.
         */
        void expect(String... expected) {
            assertEquals(Arrays.asList(expected), list);
            list.clear();
        }

        private void add(String... call) {
            // Joined with single spaces, which lets tests split a call back into its arguments.
            list.add(String.join(" ", call));
        }

        public void initSuccess(String tag) { add("initSuccess", tag); }
        public void initFailed(String tag, String msg) { add("initFailed", tag, msg); }
        public void onLoginSuccess(String tag, String userID, String token, String username) { add("onLoginSuccess", tag, userID, token, username); }
        public void onLoginFailed(String tag, String msg) { add("onLoginFailed", tag, msg); }
        public void onLoginExit(String tag) { add("onLoginExit", tag); }
        public void onChangeAccountnSuccess(String tag, String userID, String token, String username) { add("onChangeAccountnSuccess", tag, userID, token, username); }
        public void onChangeAccountFailed(String tag, String msg) { add("onChangeAccountFailed", tag, msg); }
        public void onChangeAccountExit(String tag) { add("onChangeAccountExit", tag); }
        public void logoutSuccess(String tag) { add("logoutSuccess", tag); }
        public void logoutFailed(String tag, String msg) { add("logoutFailed", tag, msg); }
        public void onPaySuccess(String tag, String sdkOrderId, String cpOrderId, String extension) { add("onPaySuccess", tag, sdkOrderId, cpOrderId, extension); }
        public void onPayExit(String tag, String cpOrderId) { add("onPayExit", tag, cpOrderId); }
        public void onPayFailed(String tag, String cpOrderId, String msg) { add("onPayFailed", tag, cpOrderId, msg); }
        public void exitFailed(String tag, String msg) { add("exitFailed", tag, msg); }
        public void onGetChannelType(String tag, String type) { add("onGetChannelType", tag, type); }
    }
}
