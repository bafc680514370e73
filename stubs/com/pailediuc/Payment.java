/* Stand-in for the channel SDK (sign-in and billing), which no registry here serves; see README. */
package com.pailediuc;

import android.app.Activity;
import android.util.Log;

import com.pailediuc.entity.GameRoleInfo;
import com.pailediuc.entity.OrderInfo;

/**
 * No billing service can be had here, so every order answers unpaid. Only test code sets
 * {@link #paid}; then an order succeeds with a new sdk order id.
 */
public class Payment {
    private static final Payment instance = new Payment();

    static boolean paid = false;
    private int sdkOrders = 0;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        Log.d("pailediuc", "pay " + order.getCpOrderID() + " for " + roleInfo.getGameRoleName());
        if (paid) {
            sdkOrders++;
            Platform.getInstance().getPayNotifier().onSuccess("sdk" + sdkOrders, order.getCpOrderID(), order.getExtrasParams());
        } else {
            Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "no billing service");
        }
    }
}
