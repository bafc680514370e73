/*
 * Callback reporting logout success or failure with a tag.
 */
package com.alsatro.sdk.quick;

public interface QuickLogoutCallback {
    public void logoutSuccess(String tag);
    public void logoutFailed(String tag, String msg);
}
