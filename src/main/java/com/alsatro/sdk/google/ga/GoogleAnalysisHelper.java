/*
 * Wraps one Google Analytics tracker so game code can report events, timings, screen views, a user
 * ID, transactions, transaction items and social actions. The tracker is created in
 * onApplicationCreate and reused by every reporting method, so those methods rely on
 * onApplicationCreate having run first. Activity creation turns on verbose library logging, and
 * setDryRun switches the library's dry-run mode from a numeric flag.
 */
package com.alsatro.sdk.google.ga;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.alsatro.sdk.AbsSdkHelper;
import com.alsatro.seedgame.SeedGame;

public class GoogleAnalysisHelper extends AbsSdkHelper {
    /**
     * Null until onApplicationCreate runs; every set and send call below dereferences it.
     */
    private Tracker tracker;

    @Override
    public void onApplicationCreate(Application application) {
        if (tracker == null) {
            // The null check keeps a repeated application callback from replacing the tracker, so
            // values already set on it, such as language or user ID, are kept.
            tracker = GoogleAnalytics.getInstance(application).newTracker("UA-00000000-0");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity activity) {
        super.onCreate(savedInstanceState, activity);

        GoogleAnalytics.getInstance(activity).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
    }

    /**
     * 调试标志
     */
    public void setDryRun(double value) {
        // Any nonzero value enables dry run and only exactly 0 disables it: 1.0 and 0.5 give true,
        // 0.0 gives false.
        GoogleAnalytics.getInstance(SeedGame.getActivity()).setDryRun(value != 0);
    }

    /**
     * app语言
     */
    public void setLanguage(String param) {
        tracker.setLanguage(param);
    }

    /**
     * app位置
     */
    public void setLocation(String param){
        tracker.setLocation(param);
    }

    /**
     * 事件（Event）,像button点击
     */
    public void logEvent(String category, String action, String label, double value) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)//类型，目的是可以在google后台的Reporting菜单下的Action->Event做分类查看和统计
                .setAction(action)//动作
                .setLabel(label)//标签
                .setValue((long) value)//数值
                .build());
    }

    /**
     * 定时事件
     */
    public void logTimedEvent(String category,String action,String name, String label,double value) {
        // Builds a timing hit where name becomes the timing variable and value, truncated to a
        // long, the timing value.
        tracker.send(new HitBuilders.TimingBuilder()
                .setCategory(category)
                .setValue((long) value)
                .setVariable(name)
                .setLabel(label)
                .build());
    }


    /**
     * 屏幕显示
     */
    public void sendScreenInfo(String name) {
        // Setting the screen name on the tracker first makes the empty ScreenViewBuilder hit carry
        // it, and later hits from this tracker keep it too.
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }


    /**
     * 设置用户id
     */
    public void setUserID(String userID, String category, String action) {
        // The &uid user-ID value stays on the tracker, so the event sent right after and all later
        // hits carry it.
        tracker.set("&uid", userID);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    /**
     * 发送交易记录
     */
    public void sendTrancaction(String currencyCode, String transactionId, String affiliation, double revenue, double shipping, double tax) {
        tracker.send(new HitBuilders.TransactionBuilder()
                .setCurrencyCode(currencyCode)
                .setTransactionId(transactionId)
                .setAffiliation(affiliation)
                .setRevenue(revenue)
                .setShipping(shipping)
                .setTax(tax)
                .build());
    }

    /**
     * 发送交易中的item（项目）
     */
    public void sendItem(String category, String name, String transactionId, String currencyCode, String sku, double price, double quantity) {
        tracker.send(new HitBuilders.ItemBuilder()
                        .setTransactionId(transactionId)
                        .setCurrencyCode(currencyCode)
                        .setCategory(category)
                        .setName(name)
                        .setPrice(price)
                        .setQuantity((long) quantity)
                        .setSku(sku)
                        .build());
    }

    /**
     * 社交
     */
    public void sendSocial(String network, String action, String target) {
        tracker.send(new HitBuilders.SocialBuilder()
                .setNetwork(network)
                .setAction(action)
                .setTarget(target)
                .build());
    }
}
