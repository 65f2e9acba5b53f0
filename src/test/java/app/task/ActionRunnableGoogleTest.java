/*
 * Checks an in-memory billing service whose async calls answer through callbacks: product details
 * for an unknown product, purchase queries, and consuming tokens. Every answer lands in the
 * answers queue, so each assertion first waits for the next answer.
 */
package app.task;

import static org.junit.Assert.*;

import app.channels.PluginChannelHandler;
import billing.BillingService;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import params.QueryParams;
import params.UpdateParams;
import pending.PendingResult;
import requests.RequestParams;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableGoogleTest {
    final BillingService service = new BillingService();
    /**
     * Filled from the callbacks. next waits up to five seconds and returns null on timeout, which
     * then fails the comparison.
     */
    final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    final PluginChannelHandler handler = new PluginChannelHandler(new PendingResult() {
        public void success(Object result) { answers.add(result); }
        public void error(Throwable error) { answers.add(error); }
    });

    Object next() throws InterruptedException {
        return answers.poll(5, TimeUnit.SECONDS);
    }

    static Object result(int code) {
        // Expected response map. Code 0 carries an empty debug message, and any other code carries
        // the not-owned message.
        return Map.of("responseCode", code, "debugMessage", code == 0 ? "" : "Item is not owned by the user");
    }

    Object purchases() throws InterruptedException {
        service.queryPurchasesAsync(new QueryParams("inapp"), handler);
        return ((Map) next()).get("purchasesList");
    }

    @Test
    public void billingCallsRunOnTheServiceAndFindNothingBought() throws Exception {
        // An unknown product answers code 0 with no details and lists pro as unfetched.
        service.queryProductDetailsAsync(new RequestParams(List.of("pro")), (result, list) -> answers.add(List.of(result.responseCode, list.productDetails, list.unfetchedProducts)));
        assertEquals(List.of(0, List.of(), List.of("pro")), next());
        assertEquals(List.of(), purchases());
        service.consumeAsync(new UpdateParams("token"), handler);
        // Consuming a token that was never bought answers code 8.
        assertEquals(result(8), next());

        // Putting the token into purchases directly makes it owned, so consuming it succeeds and
        // later queries no longer list it.
        service.purchases.put("inapp", new ArrayList<>(List.of("token")));
        assertEquals(List.of("token"), purchases());
        service.consumeAsync(new UpdateParams("token"), handler);
        assertEquals(result(0), next());
        assertEquals(List.of(), purchases());
    }
}
