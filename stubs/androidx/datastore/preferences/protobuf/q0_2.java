package androidx.datastore.preferences.protobuf;

import trace.TraceSession;
import util.ErrorTracker;

/** Stand-in for the Alipay SDK's statistics logger (R8 moved it under this name): errors go to the context's tracker. */
public class q0_2 {
    public static void i(TraceSession trace, String category, String code, String value) {
        if (trace != null) {
            trace.tracker.record(category, code, value);
        }
    }

    public static void e(TraceSession trace, String category, String code, Throwable error) {
        i(trace, category, code, ErrorTracker.stackTraceOf(error));
    }
}
