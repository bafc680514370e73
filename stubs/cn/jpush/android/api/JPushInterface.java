/* Stand-in for the push SDK, which no registry here serves and whose push server cannot be had; see README. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.Set;

/**
 * Keeps each setting on the device, in the shared preferences "jpush"; local notifications go to
 * "jpush_local", keyed by their id. With no push server, an alias is answered here: 0 while the
 * device has a network connection, 6002 (timeout) while it has none.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debug = false;

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    private static SharedPreferences local(Context context) {
        return context.getSharedPreferences("jpush_local", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        JPushInterface.debug = debug;
    }

    /**
     * JPush's init starts its push service; this stub only records that init was called.
     */
    public static void init(Context context) {
        settings(context).edit().putBoolean("inited", true).apply();
    }

    public static void onResume(Context context) {
        log("onResume " + context);
    }

    public static void onPause(Context context) {
        log("onPause " + context);
    }

    /**
     * Stop and resume here only flip a stored flag, whereas JPush stops or restarts its push
     * service.
     */
    public static void stopPush(Context context) {
        settings(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        settings(context).edit().putBoolean("stopped", false).apply();
    }

    public static void setPushTime(Context context, Set<Integer> weekDays, int startHour, int endHour) {
        settings(context).edit().putString("pushDays", TextUtils.join(",", weekDays))
                .putInt("pushStartHour", startHour).putInt("pushEndHour", endHour).apply();
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        settings(context).edit().putString("silenceTime",
                String.format("%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute)).apply();
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        settings(context).edit().putInt("latestNotificationNumber", maxNum).apply();
    }

    /**
     * The notification is only stored; this stub never shows it at its broadcast time, as JPush
     * would.
     */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        local(context).edit().putString(String.valueOf(notification.getNotificationId()), notification.toJSON()).apply();
    }

    public static void removeLocalNotification(Context context, long notificationId) {
        local(context).edit().remove(String.valueOf(notificationId)).apply();
    }

    public static void clearLocalNotifications(Context context) {
        local(context).edit().clear().apply();
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final int code = network != null && network.isConnected() ? 0 : 6002;
        log("alias " + alias + " answered " + code);
        if (code == 0) {
            settings(context).edit().putString("alias", alias).apply();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, alias, tags);
            }
        });
    }
}
