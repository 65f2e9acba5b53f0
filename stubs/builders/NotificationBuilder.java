/** Stand-in for androidx NotificationCompat.Builder (fields as the callers set them). */
package builders;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle, contentText;
    public PendingIntent contentIntent;
    public int priority, progressMax, progress;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        // Unlike NotificationCompat.Builder, this always uses the two-argument platform
        // constructor, which exists only from API 26, and always sets determinate progress.
        Notification n = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setProgress(progressMax, progress, false)
                .build();
        n.flags |= notification.flags;
        n.priority = priority;
        n.sound = notification.sound;
        n.audioStreamType = notification.audioStreamType;
        n.audioAttributes = notification.audioAttributes;
        n.vibrate = notification.vibrate;
        return n;
    }
}
