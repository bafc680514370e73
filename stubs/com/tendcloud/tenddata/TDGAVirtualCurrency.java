/* Stand-in for the TalkingData game analytics SDK, which no registry here serves and whose server cannot be had; see README. */
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Keeps charge requests by order id; a charge success completes only a requested order. */
public class TDGAVirtualCurrency {
    private static final Map<String, String> requests = new HashMap<String, String>();

    public static synchronized void onChargeRequest(String orderId, String iapId, double currencyAmount,
                                                    String currencyType, double virtualCurrencyAmount,
                                                    String paymentType) {
        String request = iapId + " " + currencyAmount + " " + currencyType + " for " + virtualCurrencyAmount
                + " via " + paymentType;
        requests.put(orderId, request);
        Log.i(TalkingDataGA.TAG, "charge request " + orderId + ": " + request);
    }

    public static synchronized void onChargeSuccess(String orderId) {
        String request = requests.remove(orderId);
        if (request == null) {
            Log.w(TalkingDataGA.TAG, "charge success for unknown order " + orderId);
        } else {
            Log.i(TalkingDataGA.TAG, "charge success " + orderId + ": " + request);
        }
    }
}
