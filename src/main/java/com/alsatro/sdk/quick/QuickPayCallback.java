/*
 * Callback for payment results: success with both order IDs and extension, cancellation, or
 * failure with a message.
 */
package com.alsatro.sdk.quick;

public interface QuickPayCallback {
    public void onPaySuccess(String tag, String sdkOrderId, String cpOrderId, String extension);

    public void onPayExit(String tag, String cpOrderId);

    public void onPayFailed(String tag, String cpOrderId, String msg);
}
