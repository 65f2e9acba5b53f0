package app.channels;

import java.util.HashMap;
import java.util.List;

import adapters.BillingResultAdapter;
import billing.ResultCallback;
import pending.PendingResult;

/** Stand-in for the Flutter billing plugin's response listeners: each answers the pending Dart call. */
public class PluginChannelHandler {
    public final PendingResult pending;

    public PluginChannelHandler(PendingResult pending) {
        this.pending = pending;
    }

    public void replySuccess(ResultCallback result) {
        pending.success(BillingResultAdapter.wrap(result));
    }

    public void replyRejected(ResultCallback result) {
        pending.error(new IllegalStateException(result.responseCode + ": " + result.debugMessage));
    }

    public void replyWithList(ResultCallback result, List items) {
        HashMap map = new HashMap();
        map.put("billingResult", BillingResultAdapter.wrap(result));
        map.put("purchasesList", items);
        pending.success(map);
    }
}
