/*
 * Runs one of many small callbacks, picked by kind, over two untyped slots: first is mutable and
 * second is final, and each case casts them to the types it expects. Several kinds chain: kind 8
 * fetches and decodes an image on the current thread, then posts a kind-7 runnable to a lazily
 * created main-looper Handler, which reports the bitmap or error to the listener kept in kind 8's
 * second slot. Other kinds answer billing calls with a timeout result, run batches for a bounded
 * dispatcher, complete or cancel pending tasks and notify their listeners, handle API connection
 * and sign-in results, upload stored records, and guard pool-thread work. The three-argument and
 * four-argument generic constructors take first and second in opposite orders.
 */
package app.task;

import accounts.AccountAccessor;
import accounts.AccountAccessorProxy;
import accounts.AccountResponse;
import accounts.Checks;

import adapters.BillingResultAdapter;

import apiconnect.ConnectionHandler;

import apimanager.ApiConnection;
import apimanager.ApiKey;
import apimanager.ApiManager;
import apimanager.ResultDelivery;
import apimanager.SignInHandler;

import app.channels.PluginChannelHandler;

import billing.BillingConnection;
import billing.BillingResults;
import billing.ResultCallback;

import biz.BizContext;

import callbacks.ListResultListener;

import clients.ApiClient;

import completion.Completer;

import config.ConfigUpdateTask;
import config.DynamicConfig;

import consumers.ResultConsumer;

import kotlin.coroutines.EmptyCoroutineContext;

import crash.CrashHandler;

import dispatch.BoundedDispatcher;

import entries.EntryMap;

import executors.PoolThreadConfig;

import fonts.FontCallback;

import holders.CallbackHolder;

import listeners.PurchaseUpdateListener;

import lists.ListResult;

import location.LocationSettingsHelper;
import locations.SuccessDispatcher;

import logging.Logger;

import menus.MenuModel;

import menuviews.OverflowPresenter;
import menuviews.PopupWindowController;

import params.QueryParams;

import pending.PendingResult;

import platform.NetworkWatcher;
import platform.NoOpValueCallback;

import records.RecordStore;
import records.RecordUploader;

import requests.Downloader;

import results.ResultStrings;

import scheduling.ErrorHandlers;
import scheduling.TaskDispatcher;

import security.WeChatPayState;

import settings.SettingsResult;

import signin.SignInResponse;

import sinks.LocationSink;

import status.ConnectionStatus;

import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.PendingTask;
import tasks.TaskCompleter;
import tasks.TaskExecutionException;

import values.ValueBox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.datastore.preferences.protobuf.q0_2;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.w;
import com.google.android.gms.internal.play_billing.x_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); kinds 29 and above fall to the default branch.
     */
    public final int kind;
    /**
     * Not final, so case 2 can replace it with the next queued task before handing this runnable
     * back to the dispatcher.
     */
    public Object first;
    public final Object second;

    /**
     * Always builds kind 15; the QueryParams argument is not kept.
     */
    public TaskRunnable(BillingConnection connection, PluginChannelHandler handler, QueryParams params) {
        this.kind = 15;
        first = connection;
        second = handler;
    }

    /**
     * Used by kind 27: calls onComplete with the task in first while holding the listener entry's
     * lock.
     */
    private final void notifyListener() {
        synchronized (((ListenerEntry) second).lock) {
            ((CompletionListener) ((ListenerEntry) second).listener).onComplete((PendingTask) first);
            return;
        }
    }

    /**
     * Used by kind 28: takes the entry lock, then the task's own lock just long enough to read the
     * exception, so the lock order is entry first, then task.
     */
    private final void reportFailure() {
        synchronized (((ListenerEntry) second).lock) {
            FailureListener listener = (FailureListener) ((ListenerEntry) second).listener;
            PendingTask task = (PendingTask) first;
            Exception exception;
            synchronized (task.lock) {
                exception = task.exception;
            }
            // A failure listener is only meant to run for a failed task; a null exception makes
            // Checks.notNull throw before onFailure is called.
            Checks.notNull(exception);
            listener.onFailure(exception);
        }
    }

    /**
     * Takes second before first, the reverse of the four-argument constructor; kind 8 builds its
     * kind-7 follow-up this way, with the runnable itself as second.
     */
    public TaskRunnable(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * The boolean only tells this overload apart from the three-argument one and is not stored.
     */
    public TaskRunnable(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds kind 8, keeping only the URL in first and the listener in second.
     */
    public TaskRunnable(imageload.ImageLoader loader, String url, callback.WeChatPayState listener) {
        this.kind = 8;
        this.first = url;
        this.second = listener;
    }

    @Override
    public final void run() {
        // Shared counter: case 2 counts tasks run in one batch, and case 23 counts stored records
        // uploaded.
        int count = 0;
        switch (this.kind) {
            case 0:
                {
                    SchemeLauncher launcher = (SchemeLauncher) this.second;
                    BizContext bizContext = launcher.bizContext;
                    // Case 0 acts only when the activity was never created, and delivers a failure
                    // result only if fallback is enabled in the dynamic config.
                    if (!bizContext.activityCreated) {
                        q0_2.i(bizContext, "biz", "ErrActNotCreated", "");
                        if (DynamicConfig.getInstance().fallbackEnabled) {
                            launcher.bizContext.errorHandled = true;
                            String result = ResultStrings.failureResult();
                            ((ResultListener) this.first).onResult(result);
                        }
                    }
                    break;
                }
            case 1:
                ConditionVariable lock = (ConditionVariable) this.second;

                try {
                    ((ConfigUpdateTask) this.first).run();
                } finally {
                    // Opening the ConditionVariable in finally releases any thread blocked on it
                    // even when the update throws.
                    lock.open();
                }

                return;
            case 2:
                {
                    BoundedDispatcher worker;
                    TaskDispatcher dispatcher;
                    // Each task runs and its errors go to the coroutine exception handler, so one
                    // failing task does not end the batch; the loop returns once the worker has no
                    // next task.
                    while (true) {
                        try {
                            ((Runnable) this.first).run();
                        } catch (Throwable e) {
                            ErrorHandlers.handleException(EmptyCoroutineContext.INSTANCE, e);
                        }
                        worker = (BoundedDispatcher) this.second;
                        Runnable next = worker.nextTask();
                        if (next == null) {
                            return;
                        }
                        // first now holds the pending task, so a re-dispatched runnable resumes
                        // with that task rather than running the finished one again.
                        this.first = next;
                        // after 16 tasks, hand the worker back to the dispatcher if it wants it
                        if (++count < 16) {
                            continue;
                        }
                        dispatcher = worker.dispatcher;
                        if (dispatcher.isDispatchNeeded(worker)) {
                            break;
                        }
                    }
                    // Hands the worker and this runnable back to the dispatcher, which will later
                    // run the task stored in first.
                    dispatcher.dispatch(worker, this);
                    return;
                }
            case 3:
                FontCallback fontCallback = (FontCallback) ((CallbackHolder) this.first).callback;
                // A null font callback is skipped without error.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) this.second);
                }
                break;
            case 4:
                ((ResultConsumer) this.first).accept(this.second);
                break;
            case 5:
                // The JavaScript result goes to a callback that ignores it.
                NoOpValueCallback valueCallback = new NoOpValueCallback();
                ((WebView) this.first).evaluateJavascript((String) this.second, valueCallback);
                break;
            case 6:
                NetworkWatcher watcher = (NetworkWatcher) this.second;
                // first is the registered network callback, and second supplies the
                // ConnectivityManager it was registered with.
                watcher.connectivityManager.unregisterNetworkCallback((NetworkWatcher) this.first);
                break;
            case 7:
                {
                    // Kind 7 runs on the main-looper Handler: second is the kind-8 runnable, whose
                    // second slot holds the listener, and first is a Bitmap, an Exception or null.
                    Thread.currentThread().setUncaughtExceptionHandler(CrashHandler.INSTANCE);
                    callback.WeChatPayState listener = (callback.WeChatPayState) ((TaskRunnable) this.second).second;
                    if (this.first instanceof Bitmap) {
                        listener.onSuccess((Bitmap) this.first);
                        break;
                    }
                    Exception e = (Exception) this.first;
                    if (e != null) {
                        listener.onError(e);
                    } else {
                        // A null first means the decode produced no bitmap without throwing, so a
                        // generic exception is reported in its place.
                        listener.onError(new Exception("download image exception"));
                    }
                    break;
                }
            case 8:
                {
                    Thread.currentThread().setUncaughtExceptionHandler(CrashHandler.INSTANCE);
                    Object failure = null;
                    Bitmap icon = null;

                    try {
                        // decodeByteArray returns null rather than throwing for undecodable bytes;
                        // in that case both icon and failure are null, and kind 7 reports the
                        // generic error.
                        byte[] data = Downloader.fetch((String) this.first);
                        icon = BitmapFactory.decodeByteArray(data, 0, data.length);
                    } catch (Exception e) {
                        failure = e;
                        e.printStackTrace();
                    }

                    // The shared main-looper Handler is created at most once, checked and set
                    // under the class's lock object.
                    synchronized (android.support.v4.media.session.b_2.b) {
                        if (android.support.v4.media.session.b_2.a == null) {
                            Looper mainLooper = Looper.getMainLooper();
                            android.support.v4.media.session.b_2.a = new Handler(mainLooper);
                        }
                    }

                    // Posts the bitmap if one was decoded, or otherwise the caught exception,
                    // which may be null.
                    android.support.v4.media.session.b_2.a.post(new TaskRunnable(this, icon != null ? icon : failure, 7));
                    break;
                }
            case 9:
                {
                    // Kinds 9, 11 and 15 to 17 log the timeout result with code 24 and a number
                    // specific to each kind, then answer the pending call through its own reply
                    // path.
                    ResultCallback result = BillingResults.TIMEOUT_RESULT;
                    ((BillingConnection) this.first).logResult(24, 3, result);
                    ((PluginChannelHandler) this.second).replySuccess(result);
                    break;
                }
            case 10:
                {
                    BillingConnection connection = (BillingConnection) this.first;
                    ResultCallback result = (ResultCallback) this.second;
                    // If no purchase listener is registered, the update is only logged and
                    // dropped.
                    if ((PurchaseUpdateListener) connection.broadcastManager.listener != null) {
                        ((PurchaseUpdateListener) connection.broadcastManager.listener).onUpdate(result, null);
                    } else {
                        w.h("BillingClient", "No valid listener is set in BroadcastManager");
                    }
                    break;
                }
            case 11:
                {
                    ResultCallback result = BillingResults.TIMEOUT_RESULT;
                    ((BillingConnection) this.first).logResult(24, 13, result);
                    ((PluginChannelHandler) this.second).replyRejected(result);
                    break;
                }
            case 12:
                {
                    ResultCallback result = BillingResults.TIMEOUT_RESULT;
                    PluginChannelHandler handler = (PluginChannelHandler) this.second;
                    ((BillingConnection) this.first).failWithResult(handler, result, 24, null);
                    break;
                }
            case 13:
                {
                    ResultCallback result = BillingResults.TIMEOUT_RESULT;
                    PluginChannelHandler handler = (PluginChannelHandler) this.second;
                    ((BillingConnection) this.first).abortWithResult(handler, result, 24, null);
                    break;
                }
            case 14:
                Future future = (Future) this.first;
                // Watchdog: does nothing if the future has already finished or been cancelled;
                // otherwise it interrupts the task and runs the optional timeout callback.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    w.h("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable onTimeout = (Runnable) this.second;
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
                break;
            case 15:
                {
                    ResultCallback result = BillingResults.TIMEOUT_RESULT;
                    ((BillingConnection) this.first).logResult(24, 4, result);
                    PluginChannelHandler handler = (PluginChannelHandler) this.second;
                    // Completes the handler's pending result with the adapted timeout result.
                    Completer.complete(BillingResultAdapter.wrap(result), (PendingResult) handler.pending);
                    break;
                }
            case 16:
                {
                    ResultCallback result = BillingResults.TIMEOUT_RESULT;
                    ((BillingConnection) this.first).logResult(24, 7, result);
                    Object defaultResult = ListResult.DEFAULT;
                    r_2 billingState = com.google.android.gms.internal.play_billing.t_2.b;
                    x_2 items = x_2.e;
                    // The same item list fills both fields of the timeout list result.
                    ListResult listResult = new ListResult(items, items);
                    ((ListResultListener) this.second).onResult(result, listResult);
                    break;
                }
            case 17:
                {
                    ResultCallback result = BillingResults.TIMEOUT_RESULT;
                    ((BillingConnection) this.first).logResult(24, 9, result);
                    r_2 billingState = com.google.android.gms.internal.play_billing.t_2.b;
                    x_2 items = x_2.e;
                    ((PluginChannelHandler) this.second).replyWithList(result, items);
                    break;
                }
            case 18:
                {
                    ResultCallback result = BillingResults.TIMEOUT_RESULT;
                    PluginChannelHandler handler = (PluginChannelHandler) this.second;
                    ((BillingConnection) this.first).cancelWithResult(handler, result, 24, null);
                    break;
                }
            case 19:
                {
                    ConnectionHandler handler = (ConnectionHandler) this.second;
                    // If the connection for this key has already been removed, the status is
                    // ignored.
                    ApiConnection connection = (ApiConnection) ((ApiManager) handler.manager).connections.get((ApiKey) handler.apiKey);
                    if (connection != null) {
                        ConnectionStatus status = (ConnectionStatus) this.first;
                        if (status.code == 0) {
                            handler.connected = true;
                            ApiClient client = (ApiClient) handler.client;
                            // For clients that need an account, the remote service is requested
                            // here only if an accessor is already present; case 21 sets it, and
                            // requests the service itself if the connection is up by then.
                            if (client.requiresAccount()) {
                                if (handler.connected) {
                                    AccountAccessor accessor = (AccountAccessor) handler.accessor;
                                    if (accessor != null) {
                                        client.getRemoteService(accessor, (Set) handler.scopes);
                                    }
                                }
                            } else {
                                try {
                                    client.getRemoteService(null, client.defaultScopes());
                                } catch (SecurityException e) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                    client.disconnectWithReason("Failed to get service from broker.");
                                    connection.onFailed(new ConnectionStatus(10), null);
                                }
                            }
                        } else {
                            connection.onFailed(status, null);
                        }
                    }
                    break;
                }
            case 20:
                {
                    ValueBox box = (ValueBox) this.first;
                    ResultDelivery delivery = (ResultDelivery) this.second;
                    Object value = box.value;
                    if (value != null) {
                        delivery.deliver(value);
                    }
                    break;
                }
            case 21:
                {
                    SignInResponse response = (SignInResponse) this.first;
                    ConnectionStatus status = response.status;
                    boolean succeeded = status.code == 0;
                    SignInHandler handler = (SignInHandler) this.second;
                    if (succeeded) {
                        AccountResponse accountResponse = response.accountResponse;
                        Checks.notNull(accountResponse);
                        ConnectionStatus resolveStatus = accountResponse.status;
                        // The sign-in itself succeeded but the account could not be resolved, so
                        // that status fails the connection and the sign-in client is disconnected
                        // before returning.
                        if (resolveStatus.code != 0) {
                            String statusText = String.valueOf(resolveStatus);
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText),
                                    new Exception());
                            handler.connectionHandler.handleConnectionFailure(resolveStatus);
                            handler.signInClient.disconnect();
                            return;
                        }
                        ConnectionHandler connectionHandler = handler.connectionHandler;
                        IBinder binder = accountResponse.accessorBinder;
                        AccountAccessor accessor = null;
                        if (binder != null) {
                            // A binder from this process yields the local interface directly; a
                            // remote binder is wrapped in a proxy.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (localInterface instanceof AccountAccessor) {
                                accessor = (AccountAccessor) localInterface;
                            } else {
                                accessor = new AccountAccessorProxy(binder);
                            }
                        }
                        Set scopes;
                        // Both an accessor and the handler's scopes are needed; either being
                        // missing fails the connection with status code 4.
                        if (accessor != null && (scopes = handler.scopes) != null) {
                            // Stored on the connection handler so case 19 can use them if the
                            // connection completes later.
                            connectionHandler.accessor = accessor;
                            connectionHandler.scopes = scopes;
                            if (connectionHandler.connected) {
                                ((ApiClient) connectionHandler.client).getRemoteService(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connectionHandler.handleConnectionFailure(new ConnectionStatus(4));
                        }
                    } else {
                        handler.connectionHandler.handleConnectionFailure(status);
                    }
                    // Reached after success or a plain failure status, so each path that returns
                    // normally disconnects the sign-in client.
                    handler.signInClient.disconnect();
                    break;
                }
            case 22:
                try {
                    // The static lastResult holds the outcome of the most recent attempt: the
                    // service reply, or a failed result built below.
                    WeChatPayState.lastResult = ((DataReportService) ((WeChatPayState) this.second).service).reportData((DataReportRequest) this.first);
                    Log.d("APSecuritySdk", "rpc success");
                } catch (Throwable e) {
                    DataReportResult result = new DataReportResult();
                    WeChatPayState.lastResult = result;
                    result.success = false;
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
                    // The failure's stack trace is kept in the result code as well as written to
                    // the log.
                    result.resultCode = "static data rpc upload error, " + writer.toString();
                    StringWriter logWriter = new StringWriter();
                    e.printStackTrace(new PrintWriter(logWriter));
                    Log.d("APSecuritySdk", "rpc failed:" + logWriter.toString());
                }
                break;
            case 23:
                // Case 23: proceeds if first is empty or its upload succeeds; otherwise nothing
                // more is uploaded.
                if (TextUtils.isEmpty((String) this.first) || RecordUploader.upload((Context) this.second, (String) this.first)) {
                    // upload up to four stored records, taking the first stored entry each time
                    for (; count < 4; count++) {
                        Context context = (Context) this.second;
                        String value;
                        peeked: {
                            failed: {
                                // Peeks under the RecordStore class lock; value stays null if the
                                // context is null, the store is empty, or reading the first entry
                                // throws.
                                synchronized (RecordStore.class) {
                                    Logger.info("RecordPref", "stat peek");
                                    if (context != null) {
                                        EntryMap stored = RecordStore.load(context);
                                        if (!stored.entries.isEmpty()) {
                                            try {
                                                value = (String) ((Map.Entry) stored.entries.entrySet().iterator().next())
                                                        .getValue();
                                            } catch (Throwable e) {
                                                Logger.error(e);
                                                break failed;
                                            }
                                            break peeked;
                                        }
                                    }
                                }
                            }
                            value = null;
                        }
                        // The loop stops at the first missing value or failed upload, so at most
                        // four stored records go out per run.
                        if (TextUtils.isEmpty(value) || !RecordUploader.upload((Context) this.second, value)) {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 24:
                {
                    PoolThreadConfig config = (PoolThreadConfig) this.second;
                    // When enabled, any network access on this pool thread kills the process
                    // through StrictMode.
                    if (config.preventNetworkOperations) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                                .build());
                    }
                    try {
                        ((Runnable) this.first).run();
                    } catch (Throwable e) {
                        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        }
                    }
                    break;
                }
            case 25:
                {
                    OverflowPresenter presenter = (OverflowPresenter) this.second;
                    MenuModel menu = presenter.menu;
                    // The menu is passed to its callback holder before the popup is shown.
                    if (menu != null) {
                        CallbackHolder holder = menu.callbackHolder;
                        if (holder != null) {
                            holder.dispatch(menu);
                        }
                    }

                    View menuView = presenter.menuView;
                    // The popup is shown only while the menu view is attached to a window and has
                    // an anchor; an already-showing popup is just recorded.
                    if (menuView != null && menuView.getWindowToken() != null) {
                        PopupWindowController popup = (PopupWindowController) this.first;
                        if (!popup.isShowing()) {
                            if (popup.anchor != null) {
                                popup.show(0, 0, false, false);
                                presenter.postedPopup = popup;
                            }
                        } else {
                            presenter.postedPopup = popup;
                        }
                    }

                    // The pending-open request is cleared in every case, whether or not a popup
                    // was shown.
                    presenter.pendingOpen = null;
                    break;
                }
            case 26:
                if (((PendingTask) this.first).canceled) {
                    // the source task was canceled, so cancel the dependent task too
                    PendingTask task = ((TaskCompleter) this.second).task;
                    // Completion is checked and set under the task's lock, so a task that is
                    // already complete is neither cancelled nor flushed again.
                    synchronized (task.lock) {
                        if (task.complete) {
                            return;
                        }
                        task.complete = true;
                        task.canceled = true;
                    }
                    // Listeners are flushed outside the lock, after the task is marked complete
                    // and cancelled.
                    task.listenerQueue.flush(task);
                } else {
                    try {
                        ((TaskCompleter) this.second).getClass();
                    } catch (TaskExecutionException e) {
                        // A TaskExecutionException is unwrapped to its cause when that cause is an
                        // Exception; otherwise the wrapper itself becomes the task's exception.
                        if (e.getCause() instanceof Exception) {
                            ((TaskCompleter) this.second).task.setException((Exception) e.getCause());
                            return;
                        }
                        ((TaskCompleter) this.second).task.setException(e);
                        return;
                    } catch (Exception e) {
                        ((TaskCompleter) this.second).task.setException(e);
                        return;
                    }
                    ((TaskCompleter) this.second).task.setResult(null);
                }
                break;
            case 27:
                this.notifyListener();
                break;
            case 28:
                this.reportFailure();
                break;
            default:
                // Default branch: under the listener entry's lock, the task's result is routed by
                // the dispatcher's own kind, either restarting location updates with the helper's
                // saved request or passing the result as a Location to the sink.
                synchronized (((ListenerEntry) this.second).lock) {
                    SuccessDispatcher dispatcher = (SuccessDispatcher) ((ListenerEntry) this.second).listener;
                    Object result = ((PendingTask) this.first).getResult();
                    switch (dispatcher.kind) {
                        case 1:
                            {
                                SettingsResult settingsResult = (SettingsResult) result;
                                LocationSettingsHelper updater = (LocationSettingsHelper) dispatcher.target;
                                updater.startUpdates(updater.locationRequest);
                                break;
                            }
                        default:
                            ((LocationSink) dispatcher.target).accept((Location) result);
                            break;
                    }
                }
                return;
        }

    }
}
