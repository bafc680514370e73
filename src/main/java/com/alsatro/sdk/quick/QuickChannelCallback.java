/*
 * Callback that receives a tag and the channel type as text.
 */
package com.alsatro.sdk.quick;

public interface QuickChannelCallback {
    public void onGetChannelType(String tag, String type);
}
