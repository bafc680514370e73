/*
 * Posts a repeating local notification once a day at a chosen time. addNotification packs the time
 * and texts into an Intent and starts this Service; onStartCommand reads them back and schedules a
 * task on the shared static Timer with a one-day period. The task builds the notification but
 * posts it only when the current hour and minute equal the scheduled ones. cleanAllNotification
 * cancels every posted notification and discards the Timer, so the next addNotification starts a
 * fresh one.
 */
package com.alsatro.sdk.JPush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alsatro.seedgame.SeedGame;
import com.pailedi.poolworld.uc.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationService extends Service {
    public NotificationService() {
    }
    /**
     * Shared by every scheduled task; null means nothing is scheduled, and each addNotification
     * call adds one more task rather than replacing earlier ones.
     */
    static Timer timer = null;
    public static void cleanAllNotification(){
        NotificationManager mn =
                (NotificationManager) SeedGame.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling the Timer drops all its tasks, and a cancelled Timer cannot take new ones, so
        // it is set back to null.
        mn.cancelAll();
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    public static void addNotification(int hourTime,int minuteTime,int secondsTime,String tickerText,String contentTitle,String contentText){
        // The extras carry the schedule to onStartCommand; their keys must match the keys read
        // there.
        Intent intent = new Intent(SeedGame.getActivity(),NotificationService.class);
        intent.putExtra("hourTime",hourTime);
        intent.putExtra("minuteTime",minuteTime);
        intent.putExtra("secondsTime",secondsTime);
        intent.putExtra("tickerText",tickerText);
        intent.putExtra("contentTitle",contentTitle);
        intent.putExtra("contentText",contentText);
        SeedGame.getActivity().startService(intent);
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed brings no intent, so there is no time to schedule.
        if(intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // 1 * 60 * 60 * 24 * 1000 = 86400000 ms, one day.
        final long period=1 * 60 * 60 * 24* 1000 ;//60 * 60 * 24
        // A missing extra defaults to 0, so absent values give midnight.
        int hourTime = intent.getIntExtra("hourTime",0);
        int minuteTime = intent.getIntExtra("minuteTime",0);
        int secondsTime = intent.getIntExtra("secondsTime",0);
        Log.d("NotificationService", "hourTime:" + hourTime+"minuteTime:"+minuteTime+"secondsTime:"+secondsTime);
        // Starts from the current date and time, so firstTime is today at the given time with the
        // current milliseconds; e.g. 8, 30, 0 gives today 08:30:00.
        final Calendar calendar= Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourTime);
        calendar.set(Calendar.MINUTE, minuteTime);
        calendar.set(Calendar.SECOND, secondsTime);
        final Date firstTime = calendar.getTime();

        Log.d("NotificationService", firstTime.toString() + ":===" + new Date().toString()  );
        if(timer == null) {
            timer = new Timer();
        }
        // If firstTime is already past, Timer runs the task at once; the hour and minute check in
        // run() keeps such runs from posting.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Intent notificationIntent = new Intent(NotificationService.this,SeedGame.class);
                // Request code 1 with FLAG_CANCEL_CURRENT replaces any earlier pending intent of
                // that code; tapping the notification opens SeedGame.
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                      notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                NotificationManager mNotificationManager =  (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(NotificationService.this);

                Log.d("NotificationService","contentTitle"+intent.getStringExtra("contentTitle"));
                Log.d("NotificationService","contentText"+intent.getStringExtra("contentText"));
                Log.d("NotificationService","tickerText"+intent.getStringExtra("tickerText"));
                //设置主题
                mBuilder.setContentTitle(intent.getStringExtra("contentTitle"))
                        .setContentText(intent.getStringExtra("contentText"))//设置内容
                        .setContentIntent(pendingIntent)//设置意图
                        .setTicker(intent.getStringExtra("tickerText"))//收到信息后状态栏快速显示的信息
                        .setWhen(System.currentTimeMillis())//设置时间发生时间
                        .setPriority(Notification.PRIORITY_DEFAULT)//设置该通知优先级
                        .setAutoCancel(true)//设置点击后取消通知
                        .setDefaults(Notification.DEFAULT_VIBRATE)//设置系统默认
                        .setVibrate(new long[] {0,300,500,700})
                        .setLights(Color.BLUE,300, 0)//设置闪光
                        .setSmallIcon(R.drawable.ic_launcher);//设置小图标
                Notification notification = mBuilder.build();
                // Assigning flags replaces any flags the builder set with FLAG_AUTO_CANCEL alone.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                // only notify when the scheduled hour and minute match the current time
                Date nowDate=new Date();
                // Example: scheduled 08:30 and run at 08:30:00 posts, while a run at 14:05 does
                // not. Id 1 means each post replaces the previous one.
                if(firstTime.getHours()==nowDate.getHours()&&firstTime.getMinutes()==nowDate.getMinutes())
                    mNotificationManager.notify(1,notification);
            }
        },firstTime,period);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
