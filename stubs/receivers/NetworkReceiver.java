package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import dispatch.DispatchTask;

/** Stand-in for media3's NetworkTypeObserver.Receiver: each connectivity change is read on the observer's executor (kind 23). */
public class NetworkReceiver extends BroadcastReceiver {
    public final Object observer;
    public final int kind;

    public NetworkReceiver(common.NetworkTypeObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((common.NetworkTypeObserver) observer).executor.execute(new DispatchTask(this, context, 23));
    }
}
