/*
 * Acts as the single registry of SDK helpers and fans each ISdkLifeCycle call out to all of them.
 * Helpers are created by reflection from class names and kept in a static map keyed by
 * SdkHelperName; onApplicationCreate fills it through initAllSDKHelper and then forwards, so a
 * lifecycle call reaches only helpers registered before it runs. The map is a HashMap, so helpers
 * are visited in its iteration order, not in registration order.
 */
package com.alsatro.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.pailedihuyu.poolworld.BuildConfig;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SdkHelperManager implements ISdkLifeCycle{
    public static final String TAG = "Seed";

    /**
     * Eagerly created singleton; the private constructor makes getInstance the only way to reach
     * it.
     */
    private static final SdkHelperManager instance = new SdkHelperManager();

    public static final SdkHelperManager getInstance() {
        return instance;
    }

    /**
     * Keys for the map; string tags are matched by upper-casing them, so "jpush" maps to JPUSH.
     */
    public enum SdkHelperName {
        TALKINGDATA,
        JPUSH,
        XIAOMILOGIN,
        GOOGLE_ANALYTICS,
        UCLOGIN,
        BUGLY,
        QUICK,
        VIVO,
        COOLPAD,
        WXPAYMENT,
        WXSHARE,
        MZ,
        HUAWEI,
        BAIDU,
        YYB,
    }

    /**
     * Static, so registrations last for the whole process; one helper per name, and a later put
     * replaces the earlier one.
     */
    private static HashMap<SdkHelperName, AbsSdkHelper> sdkHelpers = new HashMap<SdkHelperName, AbsSdkHelper>();

    private SdkHelperManager() {
    }

    public AbsSdkHelper getSdkHelper(String tag) {
        AbsSdkHelper result = null;
        try {
            Log.d("Seed", "getSdkHelper: " + tag);
            // An unknown name makes valueOf throw IllegalArgumentException and a null tag throws
            // NullPointerException; both are caught and give null, as does a known name with no
            // registered helper.
            result = sdkHelpers.get(SdkHelperName.valueOf(tag.toUpperCase()));
        } catch(Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean isUseSdk(String tag) {
        // Unlike getSdkHelper this does not catch, so an unknown or null tag throws.
        return sdkHelpers.containsKey(SdkHelperName.valueOf(tag.toUpperCase()));
    }


    public boolean addSdkHelperByClass(String tag, String strSdkHelperClass) {
        return addSdkHelperByClass(SdkHelperName.valueOf(tag.toUpperCase()), strSdkHelperClass);
    }

    public boolean addSdkHelperByClass(SdkHelperName tag, String strSdkHelperClass) {
        boolean result = false;
        try {
            // The class needs a public no-argument constructor and must extend AbsSdkHelper; a
            // missing class, failed construction or failed cast is logged and returns false with
            // the map unchanged.
            Class clsSdkHelperClass = Class.forName(strSdkHelperClass);
            AbsSdkHelper sdkHelper = (AbsSdkHelper) clsSdkHelperClass.newInstance();

            sdkHelpers.put(tag, sdkHelper);
            Log.d("Seed", "addSdkHelper succeed:" + strSdkHelperClass);
            result = true;
        } catch (Exception e) {
            Log.d("Seed", "addSdkHelper failed:" + strSdkHelperClass);
            e.printStackTrace();
        }
        return result;
    }

    boolean checkBuildConfig(Application app, String booleanField) {
        boolean value = false;
        try {
            Class  clazzBuildConfig = BuildConfig.class;
            // getField finds only public fields; a missing or non-boolean field lands in the empty
            // catch and yields false. The field is static, so the object passed to getBoolean is
            // ignored.
            Field field = clazzBuildConfig.getField(booleanField);
            value = field.getBoolean(clazzBuildConfig);
        } catch (Exception e) {

        }
        return value;
    }

    public void initAllSDKHelper(HashMap<SdkHelperName, AbsSdkHelper> sdkHelpers, Application app) {
        // Each call is independent: a helper whose class is absent from the build is skipped and
        // the rest still register into the static map.
        addSdkHelperByClass(SdkHelperName.JPUSH, "com.alsatro.sdk.JPush.JPushHelper");
        addSdkHelperByClass(SdkHelperName.GOOGLE_ANALYTICS, "com.alsatro.sdk.google.ga.GoogleAnalysisHelper");
        addSdkHelperByClass(SdkHelperName.BUGLY, "com.alsatro.sdk.tencent.bugly.BuglyHelper");
        addSdkHelperByClass(SdkHelperName.TALKINGDATA, "com.alsatro.sdk.talkingData.TalkingDataHelper");
        addSdkHelperByClass(SdkHelperName.QUICK, "com.alsatro.sdk.quick.QuickHelper");
        addSdkHelperByClass(SdkHelperName.WXSHARE, "com.alsatro.sdk.wechat.WXShareHelper");
        // The YYB helper is added only when BuildConfig declares USE_YYB as true.
        if(checkBuildConfig(app, "USE_YYB"))
            addSdkHelperByClass(SdkHelperName.YYB, "com.alsatro.sdk.yyb.YYBHelper");
    }

    @Override
    public void onApplicationAttachBaseContext(final android.app.Application app, final android.content.Context base) {
        // The map is filled in onApplicationCreate, so only helpers added earlier through
        // addSdkHelperByClass receive this call.
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onApplicationAttachBaseContext(app, base);
        };    
    }

    @Override
    public void onApplicationCreate(Application app) {
        // Registration must come before forwarding so that the helpers just created receive
        // onApplicationCreate.
        initAllSDKHelper(sdkHelpers, app);
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onApplicationCreate(app);
        };    
    }

    /**
     * This and the forwarding loops below follow one pattern: an exception from one helper stops
     * the loop and reaches the caller, so later helpers are skipped.
     */
    public void onCreate(final Bundle savedInstanceState, final android.app.Activity activity) {
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onCreate(savedInstanceState, activity);
        };
    }
    public void onStart() {
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onStart();
        };    
    }
    public void onResume() {
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onResume();
        };    
    }
    public void onPause() {
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onPause();
        };    
    }
    public void onStop() {
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onStop();
        };    
    }
    public void onDestroy() {
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onDestroy();
        };    
    }
    public void onRestart() {
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onRestart();
        };    
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onActivityResult(requestCode, resultCode, data);
        };    
    }
    /**
     * Every helper sees the key, but their results are dropped and false is always returned, so
     * the event is never reported as consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onKeyDown(keyCode, event);
        };
        return false;
    }
    public void onNewIntent(Intent intent){
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onNewIntent(intent);
        };    
    }
    public void handleIntent(Intent intent){
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().handleIntent(intent);
        };
    }
    public void onSaveInstanceState(Bundle outState){
        Iterator<HashMap.Entry<SdkHelperName, AbsSdkHelper>> iter = sdkHelpers.entrySet().iterator();
        while(iter.hasNext()) {
            HashMap.Entry<SdkHelperName, AbsSdkHelper> entry = iter.next();
            entry.getValue().onSaveInstanceState(outState);
        };
    }
}
