/*
 * Bridges the game to a channel SDK for login, account switching, logout, role reporting, payment
 * and exit. onCreate registers one notifier per SDK event and then initializes the SDK; each
 * public call stores the game's callback in a field and starts the SDK action, and the matching
 * notifier later reads that field and forwards the result with a string tag. Tags are "1" for
 * success, "2" for cancel and "3" for failure on login, switch and pay, while init and logout
 * failures use "0" and exit failure uses "2". Activity lifecycle events are forwarded to the SDK.
 */
package com.alsatro.sdk.quick;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alsatro.sdk.AbsSdkHelper;
import com.alsatro.seedgame.SeedGame;
import com.pailediuc.Extend;
import com.pailediuc.Payment;
import com.pailediuc.Platform;
import com.pailediuc.Sdk;
import com.pailediuc.User;
import com.pailediuc.entity.GameRoleInfo;
import com.pailediuc.entity.OrderInfo;
import com.pailediuc.entity.UserInfo;
import com.pailediuc.notifier.ExitNotifier;
import com.pailediuc.notifier.InitNotifier;
import com.pailediuc.notifier.LoginNotifier;
import com.pailediuc.notifier.LogoutNotifier;
import com.pailediuc.notifier.PayNotifier;
import com.pailediuc.notifier.SwitchAccountNotifier;

public class QuickHelper extends AbsSdkHelper {
    /**
     * Log tag for every message this helper writes.
     */
    private String TAG = "QUICK";

    /**
     * Each callback field holds only the latest object passed in and is read by the notifiers;
     * while a field is null, results of that kind are logged but not forwarded.
     */
    private QuickInitCallback initCallback;
    private QuickLoginCallback loginCallback;
    private QuickChangeAccount changeAccountCallback;
    private QuickLogoutCallback logoutCallback;
    private QuickPayCallback payCallback;
    private QuickExitCallback exitCallback;

    @Override
    public void onCreate(Bundle savedInstanceState, Activity activity) {
        super.onCreate(savedInstanceState, activity);
        // Notifiers are registered before init so they are already in place when the SDK reports
        // the init result.
        initQkNotifiers();
        Sdk.getInstance().init(this.activity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        Sdk.getInstance().onCreate(this.activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Like the other lifecycle overrides, this calls super first and then passes the same
        // event to the SDK with the helper's activity.
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 初始化回调
     *
     * @param _initCallback 初始化结果的回调函数
     */
    public void init(QuickInitCallback _initCallback) {
        // Only stores the callback; the init notifier reads this field when the SDK reports, so a
        // callback set after that report never receives it.
        initCallback = _initCallback;
    }

    /**
     * 登录操作
     */
    public void login(QuickLoginCallback _loginCallback) {
        loginCallback = _loginCallback;
        // The callback is stored before login starts because the outcome arrives later through the
        // login notifier.
        User.getInstance().login(activity);
    }

    /**
     * 切换账号回调接口
     */
    public void setChangeAccountCallback(QuickChangeAccount _changeAccountCallback) {
        changeAccountCallback = _changeAccountCallback;
    }

    /**
     * 注销操作
     */
    public void logout(QuickLogoutCallback _logoutCallback) {
        logoutCallback = _logoutCallback;
        // Writes the same field as setLogoutCallback, replacing whatever callback was set there.
        User.getInstance().logout(activity);
    }

    /**
     * 注销回调接口
     */
    public void setLogoutCallback(QuickLogoutCallback _logoutCallback) {
        // Sets the logout callback without starting a logout.
        logoutCallback = _logoutCallback;
    }

    /**
     * 获得渠道信息
     */
    public void getChannelType(QuickChannelCallback callback) {
        // Answers at once with tag "1" and the channel type converted by String.valueOf.
        callback.onGetChannelType("1", String.valueOf(Extend.getInstance().getChannelType()));
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(String serverId,String serverName,String roleName,String roleLevel,String userLevel,String regions,String wealth,String corps) {
        //角色信息提交
        GameRoleInfo gameRole = new GameRoleInfo();
        gameRole.setServerID(serverId); //角色所在服务器ID
        gameRole.setServerName(serverName);  //角色所在服务器名称
        gameRole.setGameRoleName(roleName);  //角色名称
        gameRole.setGameRoleID(roleLevel); //角色ID
        gameRole.setGameUserLevel(userLevel); //角色等级
        gameRole.setVipLevel(regions); //VIP等级
        gameRole.setGameBalance(wealth); //元宝数
        gameRole.setPartyName(corps); //公会名称
        // Builds the role object from the eight strings and submits it to the SDK at once; pay
        // repeats the same mapping for its own call.
        User.getInstance().setGameRoleInfo(activity, gameRole, true);
    }

    /**
     * 购买操作
     */
    public void pay(QuickPayCallback _payCallback,
                    String serverId,String serverName,String roleName,String roleLevel,String userLevel,String regions,String wealth,String corps,
                    String extBillNo,String productName,String productCount,String exchangeRate,String gameProductID,String extension
    ) {
        payCallback = _payCallback;
        // Logs all fourteen role and order strings joined by colons before any of them is parsed.
        Log.i(TAG, serverId+":"+serverName+":"+roleName+":"+roleLevel+":"+userLevel+":"+regions+":"+wealth+":"+corps+":"+extBillNo+":"+productName+":"+productCount+":"+exchangeRate+":"+gameProductID+":"+extension);
        //角色信息提交
        GameRoleInfo gameRole = new GameRoleInfo();
        gameRole.setServerID(serverId); //角色所在服务器ID
        gameRole.setServerName(serverName);  //角色所在服务器名称
        gameRole.setGameRoleName(roleName);  //角色名称
        gameRole.setGameRoleID(roleLevel); //角色ID
        gameRole.setGameUserLevel(userLevel); //角色等级
        gameRole.setVipLevel(regions); //VIP等级
        gameRole.setGameBalance(wealth); //元宝数
        gameRole.setPartyName(corps); //公会名称

        //请求支付
        OrderInfo order = new OrderInfo();

        order.setCpOrderID(extBillNo);                    // 订单号
        order.setGoodsName(productName);                 // 购买道具名称
        // productCount and exchangeRate must be decimal integer strings: "3" gives 3, while "3.0"
        // or null makes Integer.parseInt throw NumberFormatException before the SDK is called,
        // after payCallback has already been replaced.
        order.setCount(Integer.parseInt(productCount));                                  // 购买数量
        order.setAmount(Integer.parseInt(exchangeRate));                             // 支付金额
        order.setGoodsID(gameProductID);                                 // 道具ID
        order.setExtrasParams(extension);                          // 扩展字段

        // The role object built above is sent along with the order rather than submitted
        // separately as in setUserInfo.
        Payment.getInstance().pay(activity, order, gameRole);
    }

    /**
     * 退出游戏
     */
    public void exit(QuickExitCallback _exitCallback) {
        exitCallback = _exitCallback;
        // If the platform shows its own exit dialog the SDK is asked to exit directly; otherwise
        // this helper shows a confirmation dialog whose cancel button only dismisses it.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
        } else {
            // 渠道没有提供退出框时, 使用自己的退出确认框.
            new AlertDialog.Builder(this.activity).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming asks the SDK to exit; the game activity is finished only
                            // when the exit notifier reports success.
                            Sdk.getInstance().exit(SeedGame.getActivity());
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }


    // **************************** 这部分代码定义各种回调接口
    private void initQkNotifiers() {
        // The setters are chained, each returning an object that accepts the next notifier, so all
        // six notifiers are registered in one expression.
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "quick初始化成功");
                if (initCallback != null) {
                    initCallback.initSuccess("1");
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "quick初始化失败" + message);
                if (initCallback != null) {
                    // Failure text joins message and trace with "@", so "timeout" and "stack"
                    // become "timeout@stack"; the other failure notifiers use the same format.
                    initCallback.initFailed("0", message + "@" + trace);
                }
            }
        }).setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo user) {
                // A null user is dropped: nothing is logged and the login callback is not called.
                if (user != null) {
                    StringBuilder sBuilder = new StringBuilder();

                    sBuilder.append("登陆成功\n\r").append("UserID:  ").append(user.getUID()).append("\n\r")
                            .append("UserName:  ").append(user.getUserName());
                    Log.d(TAG, sBuilder.toString());
                    if (loginCallback != null) {
                        loginCallback.onLoginSuccess("1", user.getUID(), user.getToken(), user.getUserName());
                    }
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "quick取消登陆");
                if (loginCallback != null) {
                    loginCallback.onLoginExit("2");
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "登陆失败:" + message);
                if (loginCallback != null) {
                    loginCallback.onLoginFailed("3", message + "@" + trace);
                }
            }
        }).setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "注销成功");
                if (logoutCallback != null) {
                    logoutCallback.logoutSuccess("1");
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "注销失败:" + message);
                if (logoutCallback != null) {
                    logoutCallback.logoutFailed("0", message + "@" + trace);
                }
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo user) {
                // As with login, a null user produces no callback; success passes uid, token and
                // user name with tag "1".
                if (user != null) {
                    StringBuilder sBuilder = new StringBuilder();

                    sBuilder.append("切换账号成功\n\r").append("UserID:  ").append(user.getUID()).append("\n\r")
                            .append("UserName:  ").append(user.getUserName());
                    Log.d(TAG, sBuilder.toString());
                    if (changeAccountCallback != null) {
                        changeAccountCallback.onChangeAccountnSuccess("1", user.getUID(), user.getToken(), user.getUserName());
                    }
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "切换账号失败:" + message);
                if (changeAccountCallback != null) {
                    changeAccountCallback.onChangeAccountFailed("3", message + "@" + trace);
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "取消切换账号");
                if (changeAccountCallback != null) {
                    changeAccountCallback.onChangeAccountExit("2");
                }
            }
        }).setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extention) {
                Log.d(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                if (payCallback != null) {
                    payCallback.onPaySuccess("1", sdkOrderID, cpOrderID, extention);
                }
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.d(TAG, "支付取消，cpOrderID:" + cpOrderID);
                if (payCallback != null) {
                    payCallback.onPayExit("2", cpOrderID);
                }
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                Log.d(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
                if (payCallback != null) {
                    payCallback.onPayFailed("3", cpOrderID, message + "@" + trace);
                }
            }
        }).setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                // Successful exit finishes the game activity directly; exitCallback is used only
                // on failure.
                SeedGame.getActivity().finish();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "退出失败：" + message);
                if (exitCallback != null) {
                    exitCallback.exitFailed("2", message + "@" + trace);
                }
            }
        });
    }
}
