package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.channels.PluginChannelHandler;
import app.task.ActionRunnable;
import app.task.TaskRunnable;
import callbacks.ListResultListener;
import com.google.android.gms.internal.play_billing.x_2;
import lists.ListResult;
import params.QueryParams;
import params.UpdateParams;
import requests.RequestParams;

/**
 * Stand-in for Play Billing's client (BillingClientImpl): calls run on its executor under a
 * watchdog. Nothing is purchased: purchases (product type to owned purchase tokens) stays empty
 * unless a test's own call adds to it.
 */
public class BillingService extends BillingConnection {
    static final long TIMEOUT_MS = 30000;
    public final Map purchases = new HashMap();
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final Handler main = new Handler(Looper.getMainLooper());

    /** No product is on offer: every product asked for comes back unfetched. */
    public static void executeRequest(BillingService service, RequestParams params, ListResultListener listener) {
        listener.onResult(BillingResults.OK, new ListResult(x_2.e, params.productIds));
    }

    public static void executeQuery(BillingService service, QueryParams params, PluginChannelHandler handler) {
        List owned;
        synchronized (service.purchases) {
            owned = new ArrayList((List) service.purchases.getOrDefault(params.productType, x_2.e));
        }
        handler.replyWithList(BillingResults.OK, owned);
    }

    public static void executeUpdate(BillingService service, UpdateParams params, PluginChannelHandler handler) {
        boolean consumed = false;
        synchronized (service.purchases) {
            for (Object tokens : service.purchases.values()) {
                consumed |= ((List) tokens).remove(params.purchaseToken);
            }
        }
        handler.replySuccess(consumed ? BillingResults.OK : BillingResults.ITEM_NOT_OWNED);
    }

    public void queryProductDetailsAsync(RequestParams params, ListResultListener listener) {
        executeAsync(new ActionRunnable(this, params, listener, 5), new TaskRunnable(listener, this, 16));
    }

    public void queryPurchasesAsync(QueryParams params, PluginChannelHandler handler) {
        executeAsync(new ActionRunnable(this, params, handler, 6), new TaskRunnable(handler, this, 17));
    }

    public void consumeAsync(UpdateParams params, PluginChannelHandler handler) {
        executeAsync(new ActionRunnable(this, params, handler, 7), new TaskRunnable(handler, this, 9));
    }

    /** The purchase flow is answered on the main thread: the product is not available, so nothing is bought. */
    public void launchBillingFlow() {
        main.post(new TaskRunnable(BillingResults.ITEM_UNAVAILABLE, this, 10));
    }

    void executeAsync(Runnable work, Runnable onTimeout) {
        Future future = executor.submit(work);
        main.postDelayed(new TaskRunnable(onTimeout, future, 14), TIMEOUT_MS);
    }
}
