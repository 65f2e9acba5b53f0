/*
 * Robolectric tests drive the connection handler, the sign-in handler, pending-task listeners and
 * the billing and watchdog kinds of TaskRunnable, and check the results through recording fakes.
 * The instance fields form one fixture: a manager on the main looper, a key, a connection and a
 * recording client, all wired into a single ConnectionHandler. Handler callbacks post their
 * effects to the main looper, so each test drains it with idle() before reading the connection's
 * failure, the client's calls or the handler's accessor. The task and billing checks use the
 * synchronous executor Runnable::run or call run() directly, so their results can be asserted
 * right away.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Looper;

import accounts.AccessorBinder;
import accounts.AccountAccessor;
import accounts.AccountAccessorProxy;
import accounts.AccountResponse;
import apiconnect.ConnectionHandler;
import apimanager.ApiConnection;
import apimanager.ApiKey;
import apimanager.ApiManager;
import apimanager.SignInHandler;
import app.channels.PluginChannelHandler;
import billing.BillingConnection;
import billing.BillingService;
import billing.ResultCallback;
import callbacks.ListResultListener;
import clients.ApiClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;
import lists.ListResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import params.QueryParams;
import pending.PendingResult;
import signin.SignInResponse;
import status.ConnectionStatus;
import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.PendingTask;
import tasks.TaskCompleter;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableGoogleTest {
    /**
     * Status code 0, passed wherever a test needs a successful binding, sign-in or account
     * response.
     */
    static final ConnectionStatus OK = new ConnectionStatus(0);
    /**
     * The exact map each billing success path below must deliver. The error path formats the same
     * responseCode -3 and message as "-3: Timeout communicating with service".
     */
    static final Map<String, Object> TIMEOUT = Map.of("responseCode", -3, "debugMessage", "Timeout communicating with service");

    /**
     * Recording ApiClient. getRemoteService appends an [accessor, scopes] pair and both disconnect
     * methods append a string to the same list, so one assertion checks both content and order.
     * Setting brokerRefuses makes getRemoteService throw SecurityException before anything is
     * recorded.
     */
    static class Client implements ApiClient {
        boolean needsAccount;
        boolean brokerRefuses;
        final List<Object> calls = new ArrayList<>();

        public boolean requiresAccount() { return needsAccount; }
        public void getRemoteService(AccountAccessor accessor, Set scopes) {
            if (brokerRefuses) throw new SecurityException("refused");
            calls.add(Arrays.asList(accessor, scopes));
        }
        public Set defaultScopes() { return Set.of("default"); }
        public void disconnectWithReason(String reason) { calls.add(reason); }
        public void disconnect() { calls.add("disconnect"); }
    }

    /**
     * Recording PendingResult that keeps successes as they are and errors by message only, so a
     * test can compare both kinds in one list.
     */
    static class Got implements PendingResult {
        final List<Object> values = new ArrayList<>();

        public void success(Object result) { values.add(result); }
        public void error(Throwable error) { values.add(error.getMessage()); }
    }

    /**
     * Bound to the main looper, so work the handler posts runs only when idle() drains it.
     */
    final ApiManager manager = new ApiManager(Looper.getMainLooper());
    final ApiKey key = new ApiKey();
    final ApiConnection connection = new ApiConnection();
    final Client client = new Client();
    final ConnectionHandler handler = new ConnectionHandler(manager, key, client);

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers the connection under the key on every call so the handler finds it, then reports
     * the status and drains the looper. Returns -1 while connection.failure is null, otherwise its
     * code. Nothing here clears the failure, so a later call returns either a newer failure or the
     * old one.
     */
    int report(ConnectionStatus status) {
        manager.connections.put(key, connection);
        handler.onReportServiceBinding(status);
        idle();
        return connection.failure == null ? -1 : connection.failure.code;
    }

    @Test
    public void serviceBindingGetsTheServiceOrFailsTheConnection() {
        // A zero status with no failure leaves the connection healthy and marks the handler
        // connected.
        assertEquals(-1, report(OK));
        assertTrue(handler.connected);
        AccessorBinder accessor = new AccessorBinder() { };
        client.needsAccount = true;
        handler.accessor = accessor;
        handler.scopes = Set.of("s");
        // The first report ran before any accessor or scopes were set, and it asked for the
        // service with a null accessor and the default scopes. This one, with requiresAccount
        // true, passes the handler's accessor and its {"s"} scopes, which gives the two pairs
        // checked next.
        report(OK);
        assertEquals(List.of(Arrays.asList(null, Set.of("default")), List.of(accessor, Set.of("s"))), client.calls);
        client.needsAccount = false;
        client.brokerRefuses = true;
        // When the broker call throws, the connection fails with code 10 and the client is
        // disconnected, with the reason recorded as its third call.
        assertEquals(10, report(OK));
        assertEquals("Failed to get service from broker.", client.calls.get(2));
        // A non-zero binding status becomes the failure code unchanged: 7 in, 7 out.
        assertEquals(7, report(new ConnectionStatus(7)));
    }

    @Test
    public void signInStoresTheAccountOrReportsWhyNot() {
        // The connection must be registered before sign-in completes, because the failures below
        // are read from connection.failure.
        manager.connections.put(key, connection);
        Client signIn = new Client();
        SignInHandler coordinator = new SignInHandler(handler, signIn, Set.of("email"));
        AccessorBinder local = new AccessorBinder() { };
        // Marked connected by hand; the successful sign-in below then asks the main client for the
        // service with the sign-in scopes.
        handler.connected = true;
        coordinator.onSignInComplete(new SignInResponse(OK, new AccountResponse(OK, local)));
        idle();
        assertSame(local, handler.accessor);
        assertEquals(List.of(List.of(local, Set.of("email"))), client.calls);
        // A plain Binder that is not an AccessorBinder is wrapped in an AccountAccessorProxy
        // instead of being stored as it is.
        coordinator.onSignInComplete(new SignInResponse(OK, new AccountResponse(OK, new Binder())));
        idle();
        assertTrue(handler.accessor instanceof AccountAccessorProxy);

        // Three failures, traced: account status 5 gives code 5, an OK account with no accessor
        // gives code 4, and a sign-in status of 13 gives 13 even without an account response.
        int[] codes = new int[3];
        SignInResponse[] failures = {new SignInResponse(OK, new AccountResponse(new ConnectionStatus(5), null)),
                new SignInResponse(OK, new AccountResponse(OK, null)), new SignInResponse(new ConnectionStatus(13), null)};
        for (int i = 0; i < 3; i++) {
            coordinator.onSignInComplete(failures[i]);
            idle();
            codes[i] = connection.failure.code;
        }
        assertArrayEquals(new int[]{5, 4, 13}, codes);
        assertEquals(5, signIn.calls.size());
    }

    @Test
    public void taskListenersAndContinuationRunWhenTheTaskEnds() {
        List<Object> got = new ArrayList<>();
        PendingTask failing = new PendingTask();
        PendingTask next = new PendingTask();
        // The executor Runnable::run runs each listener on the calling thread during setException,
        // so the list can be checked right after it.
        failing.addListener(new ListenerEntry(Runnable::run, (CompletionListener) got::add));
        failing.addListener(new ListenerEntry(Runnable::run, (FailureListener) got::add));
        failing.addListener(new TaskCompleter(Runnable::run, next));
        Exception error = new Exception("no");
        failing.setException(error);
        // Completion listeners receive the task itself and failure listeners receive the
        // exception, in the order they were added.
        assertEquals(List.of(failing, error), got);
        assertTrue(next.complete);
        // When the source fails, the TaskCompleter completes its dependent task with a null
        // result.
        assertNull(next.getResult());

        PendingTask succeeding = new PendingTask();
        succeeding.setResult("r");
        // Listeners added after completion run at once. On success the failure listener is skipped
        // and the completion listener gets the task, so only succeeding is added to the list.
        succeeding.addListener(new ListenerEntry(Runnable::run, (FailureListener) got::add));
        succeeding.addListener(new ListenerEntry(Runnable::run, (CompletionListener) got::add));
        assertEquals(List.of(failing, error, succeeding), got);

        PendingTask canceled = new PendingTask();
        PendingTask dependent = new PendingTask();
        canceled.addListener(new TaskCompleter(Runnable::run, dependent));
        // Setting canceled before completion makes the completer cancel the dependent instead of
        // passing on a result, while still marking it complete.
        canceled.canceled = true;
        canceled.setResult(null);
        assertTrue(dependent.canceled && dependent.complete);
    }

    @Test
    public void billingTimeoutsAnswerWithTheTimeoutResult() {
        BillingConnection connection = new BillingConnection();
        // Kinds 9, 12, 13 and 18 all answer through success with the bare timeout map, on one
        // shared connection.
        for (int kind : new int[]{9, 12, 13, 18}) {
            Got got = new Got();
            new TaskRunnable(new PluginChannelHandler(got), connection, kind).run();
            assertEquals(List.of(TIMEOUT), got.values);
        }
        Got rejected = new Got();
        // Kind 11 reports the same timeout as an error, formatted as code and message.
        new TaskRunnable(new PluginChannelHandler(rejected), connection, 11).run();
        assertEquals(List.of("-3: Timeout communicating with service"), rejected.values);
        Got consumed = new Got();
        // The constructor that takes the connection first, with query params, also delivers the
        // timeout map as a success.
        new TaskRunnable(connection, new PluginChannelHandler(consumed), new QueryParams("inapp")).run();
        assertEquals(List.of(TIMEOUT), consumed.values);
        Got purchases = new Got();
        // Kind 17 nests the timeout under billingResult and pairs it with an empty purchasesList.
        new TaskRunnable(new PluginChannelHandler(purchases), connection, 17).run();
        assertEquals(List.of(Map.of("billingResult", TIMEOUT, "purchasesList", List.of())), purchases.values);
        Object[] details = new Object[2];
        // Kind 16 calls a ListResultListener with a ResultCallback holding -3 and a ListResult
        // whose productDetails is empty.
        new TaskRunnable((ListResultListener) (result, list) -> { details[0] = result; details[1] = list; }, connection, 16).run();
        assertEquals(-3, ((ResultCallback) details[0]).responseCode);
        assertEquals(List.of(), ((ListResult) details[1]).productDetails);
    }

    @Test
    public void purchaseFlowAnswersNotBoughtAndWatchdogCancelsLongTasks() {
        BillingService service = new BillingService();
        List<Object> got = new ArrayList<>();
        // With no listener set on the broadcast manager, the first launch must complete without
        // recording anything.
        service.launchBillingFlow();
        idle();
        // Once a listener is set, the launch reports response code 4 with null purchases, which is
        // the only entry before the watchdog checks.
        service.broadcastManager.listener = (result, purchases) -> got.add(result.responseCode + " " + purchases);
        service.launchBillingFlow();
        idle();
        assertEquals(List.of("4 null"), got);

        FutureTask<Object> running = new FutureTask<>(() -> null);
        // Kind 14 cancels a FutureTask that is not yet done and runs the callback. The second run
        // finds the task already canceled and leaves its callback alone, so "timeout" appears once
        // and "again" never appears.
        new TaskRunnable((Runnable) () -> got.add("timeout"), running, 14).run();
        new TaskRunnable((Runnable) () -> got.add("again"), running, 14).run();
        assertTrue(running.isCancelled());
        assertEquals(List.of("4 null", "timeout"), got);
    }
}
