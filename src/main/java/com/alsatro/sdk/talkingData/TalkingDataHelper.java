/*
 * Bridges game code to the TalkingDataGA analytics library. initSDK starts the library once for
 * this helper, and setUserBaseInfo registers the player account. The two charge methods report a
 * payment's request and, later, its success under the same order ID. onResume and onPause pass the
 * activity lifecycle on to the library. initSDK uses the inherited activity, so it should run
 * after onCreate.
 */
package com.alsatro.sdk.talkingData;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alsatro.sdk.AbsSdkHelper;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

public class TalkingDataHelper  extends AbsSdkHelper  {
    TDGAAccount account;
    /**
     * Stops a second TalkingDataGA.init call. The flag belongs to each instance, so a fresh helper
     * would initialise the library again.
     */
    private boolean inited = false;

    public void initSDK(String appID, String channel) {
        if (inited) {
            Log.d("Seed", "talkingData 已经初始化成功 ！" + appID + "channel:" + channel);
        } else {
            TalkingDataGA.init(this.activity, appID, channel);
            this.inited = true;
            Log.d("Seed", "talkingData 初始化成功: " + appID + "channel:" + channel);
        }
    }

    /**
     * Looks up or creates the account by ID and keeps the returned object, so the name, server and
     * level calls all apply to that account. The level is truncated to int, so 12.9 is reported as
     * level 12.
     */
    public void setUserBaseInfo(String accountID, String userName, String serverID, double level) {
        this.account = TDGAAccount.setAccount(accountID);
        this.account.setAccountName(userName);
        this.account.setGameServer(serverID);
        this.account.setLevel((int) level);
    }

    /**
     * 充值请求
     *
     * @param orderID                充值订单ID
     * @param iapID                  充值项目ID
     * @param currencyAmount         充值金额
     * @param currencyType           货币类型
     * @param virtualCurrencyAmount  虚拟币金额
     * @param paymentType            充值渠道
     */
    public void onChargeRequest(String orderID, String iapID,
                                double currencyAmount, String currencyType,
                                double virtualCurrencyAmount, String paymentType) {
        TDGAVirtualCurrency.onChargeRequest(orderID, iapID, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
    }

    /**
     * 确认充值
     *
     * @param orderID 订单ID
     */
    public void onChargeSuccess(String orderID) {
        TDGAVirtualCurrency.onChargeSuccess(orderID);
    }


    @Override
    public void onCreate(Bundle savedInstanceState, Activity activity) {
        super.onCreate(savedInstanceState, activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Works in pairs with onPause so the library can track when the activity is in the
        // foreground.
        TalkingDataGA.onResume(activity);
        Log.d("Seed", "talkingData is onResume:::::::::数据记录恢复！");
    }

    @Override
    public void onPause() {
        TalkingDataGA.onPause(activity);
        Log.d("Seed", "talkingData is onPause:::::::::数据记录暂停！");
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestart() {

    }
}
