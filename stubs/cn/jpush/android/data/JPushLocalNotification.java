/* Stand-in for the push SDK, which no registry here serves and whose push server cannot be had; see README. */
package cn.jpush.android.data;

import org.json.JSONException;
import org.json.JSONObject;

/** A local notification: the id keys it, the rest is stored as JSON. */
public class JPushLocalNotification {
    private long builderId;
    private String content;
    private String title;
    private long notificationId;
    private long broadcastTime;
    private String extras;

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String toJSON() {
        try {
            return new JSONObject().put("builderId", builderId).put("content", content).put("title", title)
                    .put("broadcastTime", broadcastTime).put("extras", extras).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
