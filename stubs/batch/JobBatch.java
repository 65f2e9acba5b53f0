package batch;

import java.util.ArrayList;
import org.json.JSONArray;

/** Stand-in for the uni-ad SDK's multi-load batch: its load jobs, a timeout flag and the listener that gets the result. */
public class JobBatch {
    public interface Listener {
        void onResult(int code, String message, JSONArray ads);
    }

    public final ArrayList jobs = new ArrayList();
    public boolean timedOut;
    public final Listener listener;

    public JobBatch(Listener listener) {
        this.listener = listener;
    }

    public void sendResult(int code, String message, JSONArray ads) {
        listener.onResult(code, message, ads);
    }
}
