package androidx.datastore.preferences.protobuf;

import trace.TraceSession;

/** Stand-in for the Alipay SDK's statistics logger, under the name the H5 window uses. */
public class EventLogger extends q0_2 {
    public static void logEvent(TraceSession trace, String category, String code, String value) {
        if (trace != null) {
            trace.tracker.events.add(category + "|" + code + "|" + value);
        }
    }

    public static void logError(TraceSession trace, String category, String code, String value) {
        i(trace, category, code, value);
    }
}
