package sdkproxy;

import ads.ReflectiveInvoker;
import ads.TaskRunnable;
import cn.coleai.sonar.MainActivity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles TTAdSdk.start's callback for the GroMore init (ads/TaskRunnable kind 3). On the UI
 * thread, success marks the SDK initialized and answers every queued result with
 * {initialized: true}; a failure answers them all with sdk_missing (kind 4).
 */
public final class CallbackInvocationHandler implements Function2 {
    public final ReflectiveInvoker holder;

    public CallbackInvocationHandler(ReflectiveInvoker holder, int kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object name, Object args) {
        MainActivity activity = (MainActivity) holder.context;
        List list = (List) args;
        if ("success".equals(name)) {
            activity.runOnUiThread(() -> {
                holder.active = true;
                holder.connected = false;
                ArrayList pending = (ArrayList) holder.mainHandler;
                List snapshot = new ArrayList(pending);
                pending.clear();
                for (Object pendingResult : snapshot) {
                    ((result.ResultCallback) pendingResult).success(MapsKt.mapOf(new Pair("initialized", Boolean.TRUE)));
                }
            });
        } else if ("fail".equals(name)) {
            activity.runOnUiThread(new TaskRunnable(holder, "sdk_missing", CollectionsKt.getOrNull(list, 0) + ": " + CollectionsKt.getOrNull(list, 1), 4));
        }
        return null;
    }
}
