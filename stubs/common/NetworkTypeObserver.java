package common;

import android.content.Context;
import dispatch.DispatchTask;
import java.util.concurrent.Executor;

/** Stand-in for media3's NetworkTypeObserver: registers its receiver on executor (DispatchTask kind 22) and keeps the last type. */
public class NetworkTypeObserver {
    public final Executor executor;
    public volatile int networkType;

    public NetworkTypeObserver(Context context, Executor executor) {
        this.executor = executor;
        executor.execute(new DispatchTask(this, context, 22));
    }

    public void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
