package biz;

import android.content.Context;

import trace.TraceSession;

/** Stand-in for the Alipay SDK's per-payment context. */
public class BizContext extends TraceSession {
    public final Context context;
    public volatile boolean activityCreated;
    public volatile boolean errorHandled;

    public BizContext(Context context) {
        this.context = context;
    }
}
