/*
 * Callback QuickHelper calls when an account switch succeeds, fails or is cancelled.
 */
package com.alsatro.sdk.quick;

public interface QuickChangeAccount {
    public void onChangeAccountnSuccess(String tag, String userID, String token, String username);

    public void onChangeAccountFailed(String tag, String msg);

    public void onChangeAccountExit(String tag);
}
