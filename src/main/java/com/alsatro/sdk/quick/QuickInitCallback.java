/*
 * Callback reporting whether SDK initialization succeeded or failed, with a tag.
 */
package com.alsatro.sdk.quick;

public interface QuickInitCallback {
    public void initSuccess(String tag);
    public void initFailed(String tag, String msg);
}
