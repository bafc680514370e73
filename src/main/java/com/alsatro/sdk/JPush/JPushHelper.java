/*
 * Wraps the JPush push SDK: it initialises JPush when the application is created, pairs it with
 * activity resume and pause, and exposes methods that take string arguments, parse them, and
 * forward to JPushInterface or, for daily repeating notifications, to NotificationService. Alias
 * setting always goes through a Handler message, so the first attempt and the retries after a
 * timeout share one path. Methods that pass the app field need onCreate to have run first, because
 * that is where app is assigned.
 */
package com.alsatro.sdk.JPush;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.data.JPushLocalNotification;

import com.alsatro.sdk.AbsSdkHelper;
import com.alsatro.seedgame.SeedGame;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class JPushHelper  extends AbsSdkHelper {

    private static final String TAG = "JPush";

    /**
     * Message code the handler acts on; any other what value is only logged.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Application taken from the activity in onCreate; stays null until then.
     */
    private Application app;

    /**
     * The parameter shadows the app field, which this method leaves unassigned.
     */
    @Override
    public void onApplicationCreate(Application app) {
        JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(app);
    }

    public void onCreate(final Bundle savedInstanceState, final Activity activity) {
        super.onCreate(savedInstanceState, activity);

        app = (Application)activity.getApplicationContext();
    }

    @Override
    public void onResume() {
        JPushInterface.onResume(activity);
    }

    @Override
    public void onPause() {
        JPushInterface.onPause(activity);
    }

    /**
     *  设置别名与标签
     */
    public void setAlias(String alias){
        Log.d(TAG,"设置别名和标签"+alias);
        // Accepts one or more characters from the CJK ideograph range, digits, ASCII letters and
        // the listed symbols; an empty alias, or one containing a space, fails the match and is
        // only logged.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|￥¥]+$");//正则验证
        Matcher m = p.matcher(alias);
        if(!m.matches()){
            Log.d(TAG,"有非法字符");
        }else{
            // The alias is handed to mHandler rather than set here, so it runs on the handler's
            // thread, the same path the timeout retry uses.
            mHandler.sendMessage(
                    mHandler.obtainMessage(MSG_SET_ALIAS,alias));
        }
    }

    /**
     * 完全停止Push，如果需要再次开启Push功能，需再次调用 {@link #resumePush()}
     */
    public void stopPush(){
        JPushInterface.stopPush(app);
    }

    /**
     * 恢复Push功能后，SDK会尝试重新连接服务器且重新注册
     */
    public void resumePush(){
        JPushInterface.resumePush(app);
    }

    /**
     * 设置全天允许推送的时段
     * @param arr comma-separated days of week
     * @param startHour day times and [0-23]
     * @param endHour day times and [0-23]
     */
    public void setPushTime(String arr,String startHour, String endHour){
        Set<Integer> days = new HashSet<Integer>();/*day of week, integer and [1-7]*/
        // Example: "1,3,5" gives the set {1,3,5}; an entry with a space or any non-digit text
        // makes parseInt throw NumberFormatException before JPush is called.
        String[] strs=arr.split(",");
        for (String day : strs) {
            days.add(Integer.parseInt(day));
        }
        JPushInterface.setPushTime(SeedGame.getActivity(),days, Integer.parseInt(startHour),Integer.parseInt(endHour));
    }

    /**
     * 设置一段时间不接受消息
     * @param startHour hour and [0-23]
     * @param startMinute minute and [0-59]
     * @param endHour hour and [0-23]
     * @param endMinute minute and [0-59]
     */
    public void setSilenceTime(String startHour,String startMinute,String endHour,String endMinute){
        JPushInterface.setSilenceTime(SeedGame.getActivity(),  Integer.parseInt(startHour) ,  Integer.parseInt(startMinute) ,  Integer.parseInt(endHour) ,  Integer.parseInt(endMinute));
    }

    /**
     * 设置在通知栏显示的条数
     */
    public void setLatestNotificationNumber(String max){
        JPushInterface.setLatestNotificationNumber(SeedGame.getActivity(), Integer.parseInt(max));
    }
    /**
     *添加本地通知
     */
    public void addLocalNotification(String paramContent,String paramTitle,String notificationId,String time,String strTitle,String strTest){
        //设置通知的属性
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(0L);
        ln.setContent(paramContent);
        ln.setTitle(paramTitle);
        // The id and the broadcast time must be decimal longs, otherwise Long.parseLong throws
        // before anything is added.
        ln.setNotificationId(Long.parseLong(notificationId));
        ln.setBroadcastTime(Long.parseLong(time));

        // The two extra strings become a JSON object with keys name and test, handed to JPush as
        // text.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("name",strTitle);
        map.put("test",strTest);
        JSONObject json = new JSONObject(map);
        ln.setExtras(json.toString());

        JPushInterface.addLocalNotification(app,ln);
    }

    /**
     * 清除所有本地推送
     */
    public void clearLocalNotifications(){
        JPushInterface.clearLocalNotifications(app);
    }

    /**
     * 清除指定id的本地推送
     */
    public void removeLocalNotification(String notificationId){
        JPushInterface.removeLocalNotification(SeedGame.getActivity(),Long.parseLong(notificationId));
    }

    /**
     * 定时推送
     */
    public void addCycleNotification(String hourTime,String minuteTime,String secondsTime,String tickerText,String contentTitle,String contentText){
        // The parsed values become the time of day NotificationService schedules at; a non-numeric
        // string throws here.
        NotificationService.addNotification(Integer.parseInt(hourTime), Integer.parseInt(minuteTime), Integer.parseInt(secondsTime),
                tickerText, contentTitle,contentText);
    }

    /**
     * 清除所有定时推送
     */
    public void cleanCycleNotification(){
        NotificationService.cleanAllNotification();
    }

    //异步接口回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            // Code 0 is success and 6002 is treated as a timeout; any other code is logged as an
            // error with no retry.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.d(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.d(TAG, logs);
                    // Retries the same alias through the handler after 1000 * 60 = 60000 ms, so
                    // repeated timeouts retry once a minute.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }
    };

    /**
     * Handler() with no Looper argument binds to the Looper of the thread that constructs the
     * helper, so alias work runs on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Tags are passed as null; the result arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(app, (String)msg.obj,null, mAliasCallback);
                    break;
                default:
                    Log.d(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
}
