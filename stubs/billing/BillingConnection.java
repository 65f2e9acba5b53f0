package billing;

import app.channels.PluginChannelHandler;
import com.google.android.gms.internal.play_billing.w;
import listeners.PurchaseUpdateListener;

/** Stand-in for Play Billing's client core: the purchases-updated listener and the answers of failed calls. */
public class BillingConnection {
    public final BroadcastManager broadcastManager = new BroadcastManager();

    public static class BroadcastManager {
        public PurchaseUpdateListener listener;
    }

    /** Logs a call that ended with a failure result, with the reason and the operation it belonged to. */
    public void logResult(int reason, int operation, ResultCallback result) {
        w.h("BillingClient", "Operation " + operation + " failed, reason " + reason + ": " + result.responseCode + " " + result.debugMessage);
    }

    public void failWithResult(PluginChannelHandler handler, ResultCallback result, int reason, Exception cause) {
        answer(handler, result, reason, 14);
    }

    public void abortWithResult(PluginChannelHandler handler, ResultCallback result, int reason, Exception cause) {
        answer(handler, result, reason, 15);
    }

    public void cancelWithResult(PluginChannelHandler handler, ResultCallback result, int reason, Exception cause) {
        answer(handler, result, reason, 16);
    }

    private void answer(PluginChannelHandler handler, ResultCallback result, int reason, int operation) {
        logResult(reason, operation, result);
        handler.replySuccess(result);
    }
}
