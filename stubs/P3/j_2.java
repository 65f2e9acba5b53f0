package P3;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Executor;

import backend.EventBackend;

/** Stand-in for datatransport's Uploader (R8 name P3.j_2): hands a context's stored events to its backend. */
public class j_2 {
    public final Context a;
    public final K3.ShareCacheStore b;
    public final Q3.d_2 c;
    public final d_2 d;
    public final Executor e;
    public final R3.c_2 f;

    public j_2(Context a, K3.ShareCacheStore b, Q3.d_2 c, d_2 d, Executor e, R3.c_2 f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public void upload(J3.i request, int attempt, Runnable onComplete) {
        e.execute(new ads.DispatchTask(this, request, attempt, onComplete));
    }

    /** Sends the stored batch; events of a backend nobody registered are deleted unsent. */
    public void a(J3.i request, int attempt) {
        List events = c.loadBatch(request);
        if (events.isEmpty()) {
            return;
        }
        EventBackend backend = b.get(request.backendName);
        if (backend == null) {
            Log.d("TRuntime.Uploader", "Unknown backend for " + request.backendName + ", deleting event batch for it...");
        } else {
            backend.send(events, c.loadClientMetrics());
        }
        c.recordSuccess(events);
    }
}
