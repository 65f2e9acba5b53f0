/** Stand-in for the Alliance SDK's receiver of the download notification's actions. */
package notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.task2.TaskDispatcher;

public class DownloadActionReceiver extends BroadcastReceiver {
    public final TaskDispatcher action;

    public DownloadActionReceiver(TaskDispatcher action, int kind) {
        this.action = action;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        action.handleNotificationIntent(intent);
    }
}
