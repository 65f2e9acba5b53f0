package trace;

import util.ErrorTracker;

/** Stand-in for the Alipay SDK's statistics context: it keeps what is logged for it. */
public class TraceSession {
    public final ErrorTracker tracker = new ErrorTracker();
}
