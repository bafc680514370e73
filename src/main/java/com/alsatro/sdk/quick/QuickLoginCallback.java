/*
 * Callback for login results: success with user ID, token and name, failure with a message, or
 * cancellation.
 */
package com.alsatro.sdk.quick;

public interface QuickLoginCallback {
    public void onLoginSuccess(String tag, String userID, String token, String username);

    public void onLoginFailed(String tag, String msg);

    public void onLoginExit(String tag);
}
