/*
 * Callback QuickHelper calls when an exit attempt fails, with a tag and message.
 */
package com.alsatro.sdk.quick;

public interface QuickExitCallback {
    public void exitFailed(String tag, String msg);
}
