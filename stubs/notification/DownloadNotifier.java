/** Stand-in for the Alliance SDK's download notification helper. */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import builders.NotificationBuilder;

public class DownloadNotifier {
    public Object context;
    public Object manager;
    public Object builder;
    public Object state;
    public int notificationId;
    public boolean enabled;

    public DownloadNotifier(Context context, int id) {
        this.context = context;
        this.notificationId = id;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.createNotificationChannel(new NotificationChannel("download_channel_id", "download", NotificationManager.IMPORTANCE_LOW));
            manager = nm;
            enabled = true;
        }
    }

    /** Updates the shown notification; a null title or text and a negative max keep the old values. */
    public void show(String title, int progress, int max, String text) {
        NotificationBuilder b = (NotificationBuilder) builder;
        if (!enabled || b == null || manager == null) {
            return;
        }
        if (title != null) {
            b.contentTitle = NotificationBuilder.limitLength(title);
        }
        if (text != null) {
            b.contentText = NotificationBuilder.limitLength(text);
        }
        if (max >= 0) {
            b.progressMax = max;
            b.progress = progress;
        }
        ((NotificationManager) manager).notify(notificationId, b.build());
    }
}
