/*
 * Runs one of many unrelated deferred jobs, picked by an integer kind and fed from three untyped
 * slots: first, second and third. The constructors fill those slots in different argument orders,
 * so each cast in run must match the constructor used for that kind. Some kinds chain into others.
 * Kind 0 runs a payment and posts a kind 1 or kind 2 task to the lifecycle's handler, and kind 3
 * queues a kind 4 task on the UI thread when SDK startup fails. Kind 8 sets up an APK download
 * through static state in DownloadUtils and DownloadManager, and kind 17 releases an audio track
 * against a shared release counter.
 */
package ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.ClientCertRequest;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import cn.coleai.sonar.MainActivity;

import com.alipay.sdk.app.PayTask;
import com.alliance.ssp.ad.activity.SAAllianceWebViewActivity;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.service.YTSDKDownloadService;
import com.czhj.sdk.common.Database.SQLiteBuider;
import com.sigmob.sdk.base.models.rtb.BidResponse;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.json.JSONObject;

import addata.AdDataHolder;
import adwrap.AdDataWrapper;
import analytics.EventCollector;
import app.download.DownloadDatabase;
import app.download.DownloadInfo;
import app.download.UrlCheckThread;
import app.download.DownloadManager;
import app.download.DownloadUtils;
import app.media.AdReportManager;
import audio.AudioSinkState;
import backend.EventBackend;
import binding.StateBinding;
import builders.NotificationBuilder;
import callback.TransportCallback;
import callbacks.LoadCallback;
import cct.CctEventBackend;
import channel.Messenger;
import channel.MethodResult;
import channel.PigeonCodec;
import com.google.common.collect.ImmutableList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import compat.DispatchRunnable;
import compat.ReceiverCompat;
import emoji.FontConfig;
import emoji.FontMetadataLoader;
import emoji.LoaderCallbackAdapter;
import errors.ErrorLogger;
import guard.CriticalSectionGuard;
import media.AudioReleaseListener;
import messaging.PigeonChannel;
import notification.DownloadActionReceiver;
import notification.DownloadNotifier;
import kotlin.Pair;
import pigeon.ReplyCallback;
import player.AnalyticsForwarder;
import player.PlayerImpl;
import plugin.ShareLifecycle;
import queue.PeriodQueueTracker;
import receiver.ReceiverRegistrar;
import result.ResultCallback;
import scheduling.ShareComponents;
import sdk.CrashHandler;
import sdk.SdkSettings;
import sdkproxy.CallbackInvocationHandler;
import session.SessionEntry;
import session.SessionModel;
import session.SessionRenderer;
import session.SessionState;
import session.Snapshot;
import session.SnapshotCache;
import session.StateOwner;
import share.SharePlusHandler;
import source.PeriodId;
import eventstore.EventStore;
import app.task2.TaskDispatcher;
import timeline.TimelinePeriod;
import transport.EmojiFontLoader;
import transport.NetworkRequest;
import transport.TransportEvent;
import kotlin.collections.CollectionsKt;
import util.MapBuilder;
import webview.InstanceManager;
import webview.PigeonVoidReply;
import webview.WebViewClientApi;
import webview.WebViewClientWrapper;

public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch in run: values 0 to 18 each have their own case, and any other value falls
     * to the default session branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind; every branch casts it to the type its constructor stored, so a
     * mismatched constructor fails with ClassCastException at run time.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the Serializable in third. Kinds 1 and 2 use this constructor to receive the payment
     * result map or the throwable there, with the lifecycle in first and the callback in second.
     */
    public TaskRunnable(int kind, Serializable serializable, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = serializable;
    }

    /**
     * Expects first to be the AudioTrack, second the release listener and third the Handler whose
     * thread should hear about the release.
     */
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) this.first;
        Handler handler = (Handler) this.third;
        AudioReleaseListener listener = (AudioReleaseListener) this.second;
        boolean lastRelease = true;
        try {
            // Both calls sit inside try so the finally block still notifies the listener and
            // decrements the shared counter even if flush or release throws.
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // A handler whose looper thread has ended has nowhere to run the message, so the
            // listener post is skipped in that case.
            if (handler.getLooper().getThread().isAlive()) {
                handler.post(new DispatchRunnable(listener, 28));
            }
            // The counter is shared by every pending release. Only the run that takes it from 1 to
            // 0 shuts down and clears the shared executor. With two pending, the first run leaves
            // 1 and keeps the executor, and the second leaves 0 and shuts it down.
            synchronized (AudioSinkState.releaseLock) {
                int previousCount = AudioSinkState.pendingReleaseCount;
                AudioSinkState.pendingReleaseCount = previousCount - 1;
                // lastRelease stays true only when the count was exactly 1 before this decrement.
                if (previousCount != 1) {
                    lastRelease = false;
                }
                if (lastRelease) {
                    AudioSinkState.releaseExecutor.shutdown();
                    AudioSinkState.releaseExecutor = null;
                }
            }
        }
    }

    /**
     * Fixes kind 6 and stores the components in first, the request in third and the event in
     * second, which is the layout case 6 reads.
     */
    public TaskRunnable(ShareComponents shareComponents, NetworkRequest networkRequest, TransportCallback transportCallback, TransportEvent event) {
        this.kind = 6;
        this.first = shareComponents;
        this.third = networkRequest;
        this.second = event;
    }

    /**
     * Fixes kind 8 with the download URL in third, the web activity in first and the ad data
     * holder in second, matching the casts in case 8.
     */
    public TaskRunnable(UrlCheckThread downloadLauncher, String downloadUrl, SAAllianceWebViewActivity activity, AdDataHolder adDataHolder) {
        this.kind = 8;
        this.third = downloadUrl;
        this.first = activity;
        this.second = adDataHolder;
    }

    /**
     * General constructor whose argument order is first, third, second, then kind. This differs
     * from the constructor that takes kind first, so callers must pass the slots in this order.
     */
    public TaskRunnable(Object first, Object third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each case returns after its work. Nothing falls through, and unmatched kinds reach the
        // default branch.
        switch (this.kind) {
            case 0: {
                ShareLifecycle lifecycle = (ShareLifecycle) this.first;
                // The handler is where the outcome gets posted, so the callback runs on that
                // handler's thread, not on the thread that made the payment call.
                Handler handler = (Handler) lifecycle.handler;
                String orderInfo = (String) this.third;
                ResultCallback callback = (ResultCallback) this.second;
                try {
                    MainActivity activity = (MainActivity) lifecycle.activity;
                    PayTask payTask = new PayTask(activity);
                    boolean autoPay = true;
                    // payV2 returns the result as a string map and does not return until the
                    // payment call finishes, so this branch stays on the current thread until
                    // then.
                    Map<String, String> payResult = payTask.payV2(orderInfo, autoPay);
                    // The map is copied into a HashMap because the kind-1 task is built through
                    // the constructor that takes a Serializable, and HashMap is one.
                    HashMap<String, Object> resultMap = new HashMap<>(payResult);
                    TaskRunnable task = new TaskRunnable(1, resultMap, lifecycle, callback);
                    handler.post(task);
                } catch (Throwable t) {
                    // Any Throwable, errors included, becomes a kind-2 task carrying the throwable
                    // in third, so the caller always gets exactly one answer.
                    TaskRunnable task = new TaskRunnable(2, t, lifecycle, callback);
                    handler.post(task);
                }
                return;
            }
            case 1: {
                ShareLifecycle holder = (ShareLifecycle) this.first;
                AtomicBoolean gate = (AtomicBoolean) holder.paying;
                // Clears the in-progress payment flag before answering, so the flag is already
                // false when the callback sees the result.
                gate.set(false);
                ResultCallback callback = (ResultCallback) this.second;
                HashMap payMap = (HashMap) this.third;
                callback.success(payMap);
                return;
            }
            case 2: {
                ShareLifecycle holder = (ShareLifecycle) this.first;
                AtomicBoolean gate = (AtomicBoolean) holder.paying;
                gate.set(false);
                Throwable throwable = (Throwable) this.third;
                String message = throwable.getMessage();
                // Uses the throwable's own message, or a fixed fallback text when the message is
                // null.
                String errMsg = (message == null) ? "\u652f\u4ed8\u5b9d\u652f\u4ed8\u8c03\u8d77\u5931\u8d25" : message;
                ResultCallback callback = (ResultCallback) this.second;
                // Reports the failure under the code alipay_failed with no details object.
                callback.error("alipay_failed", errMsg, null);
                return;
            }
            case 3: {
                ReflectiveInvoker holder = (ReflectiveInvoker) this.first;
                MainActivity activity = (MainActivity) holder.context;
                // active marks a finished initialization. The appId used for it is kept in
                // backgroundHandler and compared below.
                boolean alreadyInitialized = holder.active;
                String appId = (String) this.third;
                ResultCallback callback = (ResultCallback) this.second;
                if (alreadyInitialized) {
                    String initializedAppId = (String) holder.backgroundHandler;
                    // A repeat request with the same id succeeds at once. Any other id gets
                    // app_id_changed without touching the SDK again.
                    boolean sameAppId = initializedAppId.equals(appId);
                    if (sameAppId) {
                        callback.success(MapsKt.mapOf(new Pair("initialized", Boolean.TRUE)));
                    } else {
                        callback.error("app_id_changed", "GroMore can only be initialized once per process", null);
                    }
                } else {
                    // Not yet initialized, so each caller's callback joins the pending list. Only
                    // a caller that finds connected false starts the SDK, and later callers just
                    // wait on the same list.
                    ArrayList pending = (ArrayList) holder.mainHandler;
                    pending.add(callback);
                    boolean inFlight = holder.connected;
                    if (!inFlight) {
                        // Set before the reflective calls, so a request that arrives while startup
                        // is running only queues its callback and does not start a second init.
                        holder.connected = true;
                        holder.backgroundHandler = appId;
                        try {
                            // The SDK is reached only by reflection. A missing class raises
                            // ClassNotFoundException inside this try and takes the failure path
                            // below instead of breaking class loading.
                            String builderClassName = "com.bytedance.sdk.openadsdk.TTAdConfig$Builder";
                            Class<?> builderClass = Class.forName(builderClassName);
                            Object builderObj = builderClass.getDeclaredConstructor().newInstance();
                            Intrinsics.checkNotNull(builderObj);
                            ReflectiveInvoker.invokeInstance(builderObj, "appId", appId);
                            String appName = "Sonar";
                            ReflectiveInvoker.invokeInstance(builderObj, "appName", appName);
                            Boolean useMediation = Boolean.TRUE;
                            ReflectiveInvoker.invokeInstance(builderObj, "useMediation", useMediation);
                            // The debug option mirrors the app's FLAG_DEBUGGABLE bit: a debuggable
                            // build passes true and a release build passes false.
                            int appFlags = activity.getApplicationInfo().flags;
                            boolean debugFlag = (appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                            ReflectiveInvoker.invokeInstance(builderObj, "debug", debugFlag);
                            Boolean supportMultiProcess = Boolean.FALSE;
                            ReflectiveInvoker.invokeInstance(builderObj, "supportMultiProcess", supportMultiProcess);
                            Object config = ReflectiveInvoker.invokeInstance(builderObj, "build");
                            // A null config is turned into an exception so it takes the same
                            // failure path as a missing SDK.
                            if (config == null) {
                                throw new IllegalStateException("TTAdConfig.Builder.build returned null");
                            }

                            String ttSdkClassName = "com.bytedance.sdk.openadsdk.TTAdSdk";
                            Class<?> ttSdkClass = Class.forName(ttSdkClassName);

                            Context appContext = activity.getApplicationContext();
                            ReflectiveInvoker.invokeStatic(ttSdkClass, "init", appContext, config);

                            String callbackClassName = "com.bytedance.sdk.openadsdk.TTAdSdk$Callback";
                            // The start callback is a dynamic proxy backed by
                            // CallbackInvocationHandler with this holder and tag 1. This branch
                            // itself answers no pending callback when startup succeeds.
                            Object sdkCallback = ReflectiveInvoker.createProxy(callbackClassName, new CallbackInvocationHandler(holder, 1));
                            ReflectiveInvoker.invokeStatic(ttSdkClass, "start", sdkCallback);
                        } catch (Throwable t) {
                            // Prefers the cause's message, then the throwable's own message, then
                            // a fixed text. For example, an InvocationTargetException wrapping an
                            // error with message m yields m.
                            Throwable cause = t.getCause();
                            String messageStr;
                            if (cause == null || (messageStr = cause.getMessage()) == null) {
                                messageStr = t.getMessage();
                                if (messageStr == null) {
                                    messageStr = "GroMore SDK is unavailable";
                                }
                            }
                            // Argument order puts sdk_missing in third as the error code and the
                            // message in second. The task runs on the UI thread to reset the
                            // holder and fail every queued callback.
                            TaskRunnable runnable = new TaskRunnable(holder, "sdk_missing", messageStr, 4);
                            activity.runOnUiThread(runnable);
                        }
                    }
                }
                return;
            }
            case 4: {
                ReflectiveInvoker holder = (ReflectiveInvoker) this.first;
                // Resets the in-flight flag and the remembered appId, so a later call starts
                // initialization from scratch.
                holder.connected = false;
                holder.backgroundHandler = "";
                ArrayList pending = (ArrayList) holder.mainHandler;
                // Iterates a copy and clears the shared list first, so each callback queued so far
                // is answered exactly once. Three waiting callers each receive the same code and
                // message.
                List snapshot = CollectionsKt.toList(pending);
                pending.clear();
                for (MethodResult pendingCallback : (List<MethodResult>) snapshot) {
                    String errorCode = (String) this.third;
                    Object errMsg = this.second;
                    pendingCallback.error(errorCode, (String) errMsg, null);
                }
                return;
            }
            case 5:
                // Passes first, third and second, in that order, to the static helper.
                com.sigmob.sdk.base.db.a_2.c((SQLiteDatabase) this.first, (SQLiteBuider.Insert) this.third,
                        (com.sigmob.sdk.base.db.a_2.a_3) this.second);
                return;
            case 6: {
                NetworkRequest request = (NetworkRequest) this.third;
                // The backend name selects which registered backend receives the event.
                String transportName = request.backendName;
                TransportEvent event = (TransportEvent) this.second;
                ShareComponents shareComponents = (ShareComponents) this.first;

                Logger logger = ShareComponents.logger;
                try {
                    EventBackend backend = shareComponents.backendRegistry.get(transportName);
                    // An unknown backend name is logged as a warning and the event goes no
                    // further.
                    if (backend == null) {
                        String msg = "Transport backend '" + transportName + "' is not registered";

                        logger.warning(msg);
                        new IllegalArgumentException(msg);
                    } else {
                        // The backend is cast to CctEventBackend, and its decorated event, not the
                        // original, is what gets scheduled.
                        TransportEvent transformed = ((CctEventBackend) backend).decorate(event);
                        CriticalSectionGuard scheduler = shareComponents.guard;
                        // The store write is handed to the guard's critical section as a kind-1
                        // TaskDispatcher carrying the components, the request and the decorated
                        // event.
                        TaskDispatcher runnable = new TaskDispatcher(shareComponents, request, transformed, 1);
                        ((EventStore) scheduler).runCriticalSection(runnable);
                    }
                } catch (Exception ex) {
                    // Failures in lookup, decoration or scheduling end here as a logged warning,
                    // so the caller of run never sees them.
                    logger.warning("Error scheduling event " + ex.getMessage());
                }
                return;
            }
            case 7: {
                final EmojiFontLoader fontLoader = (EmojiFontLoader) this.first;
                final LoadCallback loadCallback = (LoadCallback) this.third;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.second;
                try {
                    // A null config means the device offers no font provider for this loader.
                    // Throwing routes that case into the same failure handling as any other error.
                    FontConfig fontConfig = MapBuilder.createEmojiConfig(fontLoader.context);
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) fontConfig.loader;
                    // The executor is assigned under the loader's own lock before load is called,
                    // so the load starts with this executor already set.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    fontConfig.loader.load(new LoaderCallbackAdapter(loadCallback, threadPoolExecutor));
                } catch (Throwable th) {
                    // On any failure the callback is told first, then the passed-in executor is
                    // shut down.
                    loadCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 8: {
                // Installs the shared crash handler on this worker thread, so uncaught exceptions
                // during download setup go to it.
                Thread.currentThread().setUncaughtExceptionHandler(CrashHandler.handler);
                String downloadUrl = (String) this.third;
                // containsApk is false for a null or empty URL, and the name then stays whatever
                // guessFileName produced.
                boolean containsApk = !TextUtils.isEmpty(downloadUrl) && downloadUrl.contains(".apk");
                String apkName = URLUtil.guessFileName(downloadUrl, null, null);
                if (containsApk) {
                    final int apkExtensionIndex = downloadUrl.lastIndexOf(".apk");

                    final int slashIndex = downloadUrl.lastIndexOf('/', apkExtensionIndex);

                    final int fileNameStart = slashIndex + 1;

                    final int fileNameEnd = apkExtensionIndex + 4;

                    final String apkFileName = downloadUrl.substring(fileNameStart, fileNameEnd);

                    apkName = apkFileName;
                }
                // The pending list guards against duplicates: an APK name already being downloaded
                // makes this task return before any other setup.
                boolean alreadyDownloading = DownloadUtils.pending.contains(apkName);
                if (alreadyDownloading) {
                    return;
                }
                final SAAllianceWebViewActivity activity2 = (SAAllianceWebViewActivity) this.first;
                // Downloads go into an nmssp_download folder under the activity's external cache
                // directory, created with its parents when absent.
                String downloadDirPath = activity2.getExternalCacheDir() + "/nmssp_download/";
                File downloadDir = new File(downloadDirPath);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                // Only one registrar is kept at a time, so the previous one is unregistered and
                // cleared before a new one is set up.
                ReceiverRegistrar previousRegistrar = DownloadUtils.receiverRegistrar;
                if (previousRegistrar != null) {
                    previousRegistrar.unregister();
                    DownloadUtils.receiverRegistrar = null;
                }
                AdDataHolder adDataHolder = (AdDataHolder) this.second;
                // Kind-5 dispatcher carrying the URL, APK name and ad holder. It is wrapped by the
                // receiver that reacts to the notification actions.
                app.task2.TaskDispatcher notificationAction = new app.task2.TaskDispatcher(downloadUrl, apkName, adDataHolder, 5);
                ReceiverRegistrar registrar = new ReceiverRegistrar(1, false);
                registrar.context = activity2;
                DownloadActionReceiver actionReceiver = new DownloadActionReceiver(notificationAction, 0);
                registrar.receiver = actionReceiver;
                DownloadUtils.receiverRegistrar = registrar;
                String[] notificationActions = {"SA_TARGET_YT_NOTIFICATION_CANCEL", "SA_TARGET_YT_NOTIFICATION_CLICK"};
                try {
                    IntentFilter intentFilter = new IntentFilter();
                    // Each action is checked through isValidAction as a one-element array. Only
                    // actions that pass join the filter, and registration happens only if at least
                    // one did.
                    for (int index = 0; index < 2; index++) {
                        String[] singleAction = new String[1];
                        String action = singleAction[0] = notificationActions[index];
                        if (ReceiverRegistrar.isValidAction(singleAction)) {
                            intentFilter.addAction(action);
                        }
                    }
                    if (intentFilter.countActions() > 0) {
                        Context registrarContext = (SAAllianceWebViewActivity) registrar.context;
                        // From API 33 the receiver is registered with the RECEIVER_EXPORTED value,
                        // read from Context by reflection. A failure on that path is only printed.
                        if (Build.VERSION.SDK_INT >= 33) {
                            try {
                                int exportedFlag = Context.class.getField("RECEIVER_EXPORTED").getInt(null);
                                ReceiverCompat.registerReceiver(registrarContext.getApplicationContext(), actionReceiver,
                                        intentFilter, exportedFlag);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Below API 33 the plain two-argument register call is used on the
                            // application context.
                            registrarContext.getApplicationContext().registerReceiver(actionReceiver, intentFilter);
                        }
                        // Marks the registrar registered once a non-empty filter has been handed
                        // over.
                        registrar.registered = true;
                    }
                } catch (Exception ignored) {
                    // a failed receiver registration does not stop the download
                }
                // A previous notifier is shut down: its notification is cancelled by id and its
                // fields cleared before the static reference is dropped. This happens only if it
                // was enabled and still held a manager.
                final DownloadNotifier downloadNotifier = DownloadUtils.notifier;
                if (downloadNotifier != null) {
                    if (downloadNotifier.enabled) {

                        NotificationManager notificationManager = (NotificationManager) downloadNotifier.manager;

                        if (notificationManager != null) {
                            int notificationId = downloadNotifier.notificationId;

                            notificationManager.cancel(notificationId);

                            downloadNotifier.manager = null;
                            downloadNotifier.builder = null;
                            downloadNotifier.state = null;
                            downloadNotifier.enabled = false;
                        }
                    }

                    DownloadUtils.notifier = null;
                }
                // Because of the early return above, apkName is not yet in pending. This
                // index is therefore -1 unless another thread added the name meanwhile.
                final int apkIndex = DownloadUtils.pending.indexOf(apkName);
                final DownloadNotifier notifier = new DownloadNotifier(activity2, apkIndex);
                // The new notifier replaces the static one, so the next kind-8 run will cancel
                // this notification.
                DownloadUtils.notifier = notifier;
                String notificationTitle = "\u4e0b\u8f7d\u4e2d " + apkName;
                if (notifier.enabled) {
                    // Click and cancel intents both target YTSDKDownloadService with request code
                    // 0 but different actions, so they resolve to two distinct PendingIntents.
                    // FLAG_UPDATE_CURRENT refreshes an existing match instead of creating a new
                    // one.
                    Intent clickIntent = new Intent(activity2, YTSDKDownloadService.class);
                    clickIntent.setAction("SA_TARGET_YT_NOTIFICATION_CLICK");
                    PendingIntent clickPendingIntent = PendingIntent.getService(activity2, 0, clickIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    Intent cancelIntent = new Intent(activity2, YTSDKDownloadService.class);
                    cancelIntent.setAction("SA_TARGET_YT_NOTIFICATION_CANCEL");
                    PendingIntent cancelPendingIntent = PendingIntent.getService(activity2, 0, cancelIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    try {
                        Context applicationContext = activity2.getApplicationContext();
                        NotificationBuilder notificationBuilder = new NotificationBuilder(applicationContext, "download_channel_id");
                        // The icon is looked up by name at run time, and getIdentifier gives 0
                        // when the drawable does not exist.
                        int iconId = activity2.getResources()
                                .getIdentifier("nmadssp_icon_shuffle_on", "drawable", activity2.getPackageName());
                        notificationBuilder.notification.icon = iconId;
                        notificationBuilder.contentTitle = NotificationBuilder.limitLength(notificationTitle);
                        notificationBuilder.contentText = NotificationBuilder.limitLength("");
                        notificationBuilder.priority = 2;
                        notificationBuilder.contentIntent = clickPendingIntent;
                        notificationBuilder.notification.deleteIntent = cancelPendingIntent;
                        // Alerts only once and clears sound and vibration, so progress updates to
                        // this notification stay silent.
                        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
                        Notification builtNotification = notificationBuilder.notification;
                        builtNotification.sound = null;
                        builtNotification.audioStreamType = -1;
                        builtNotification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                        notificationBuilder.notification.vibrate = null;
                        // Neither auto-cancel nor ongoing is set, so the user can swipe the
                        // notification away, which fires the cancel intent set as deleteIntent.
                        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
                        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
                        notifier.builder = notificationBuilder;
                    } catch (Exception e) {
                        // A failure while building the notification is swallowed, and the download
                        // setup continues below.
                        e.getMessage();
                    }
                    NotificationManager notificationManager = (NotificationManager) notifier.manager;
                    if (notificationManager != null) {
                        // The notification is shown only when the notifier holds a
                        // NotificationManager, using the notifier's own id.
                        Notification notification = ((NotificationBuilder) notifier.builder).build();

                        notificationManager.notify(notifier.notificationId, notification);
                    }
                }
                // Opens the download.db helper at schema version 1. It is used only if
                // DownloadManager has no instance yet.
                DownloadDatabase dbHelper = new DownloadDatabase(activity2, "download.db", null, 1);
                File downloadFile = new File(downloadDirPath, apkName);
                // The name is added to pending only here, so from this point the duplicate check
                // at the top blocks repeat requests for the same APK.
                DownloadUtils.pending.add(apkName);
                Toast.makeText(activity2, "\u6b63\u5728\u4e0b\u8f7d" + apkName, Toast.LENGTH_LONG).show();
                AdReportManager reportManager = new AdReportManager();
                SAAllianceAdData adData = ((AdDataWrapper) adDataHolder.wrapper).adData;
                String requestId = adData.getCrequestid();
                // The start time is stored in the static field and also passed on as a string to
                // the report.
                String startTime = String.valueOf(AdReportManager.startTime = System.currentTimeMillis());
                reportManager.prepare(5, 0, startTime, String.valueOf(0L), adData);
                try {
                    if (reportManager.stageInfo == null) {
                        // stageInfo is created lazily when the report manager has none yet.
                        reportManager.stageInfo = new JSONObject();
                    }
                    reportManager.stageInfo.put("stage", 8);
                    reportManager.params.put("crequestid", requestId);
                    JSONObject busSysExtJsonObject = new JSONObject();
                    reportManager.params.put("sposprice", adData.getAdtype());
                    reportManager.params.put("adtesting", adData.getIstesting());
                    reportManager.params.put("payload", adData.getPayload());
                    reportManager.params.put("sposid", adData.getSposid());
                    reportManager.params.put("spostype", adData.getSpostype());
                    reportManager.params.put("restype", adData.getRestype());
                    String price = adData.getPrice();
                    String aECPM = "0";
                    // Price is divided by 100 before being reported. A price of 250 gives 2.5,
                    // stored as 2.5, while a null, empty or unparseable price leaves 0.
                    if (price != null && !price.isEmpty()) {
                        try {
                            float priceValue = Float.parseFloat(price) / 100.0F;
                            aECPM = "" + priceValue;
                        } catch (Exception e) {
                            int mode = SdkSettings.mode;
                        }
                    }
                    reportManager.params.put("aecpm", aECPM);
                    Material material = adData.getMaterial();
                    if (material != null) {
                        reportManager.params.put("ldptype", material.getLdptype());
                        reportManager.params.put("deeplink", material.getDeeplink());
                        reportManager.params.put("desc", material.getDesc());
                        reportManager.params.put("ldp", material.getLdp());
                        String videoUrl = material.getVideourl();
                        List<String> imageUrls = material.getImgurl();
                        // murl takes the video URL when present, otherwise the first image URL,
                        // otherwise an empty string.
                        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
                            reportManager.params.put("murl", videoUrl);
                        } else {
                            Object mediaUrl;
                            if (imageUrls != null && !imageUrls.isEmpty()) {
                                mediaUrl = imageUrls.get(0);
                            } else {
                                mediaUrl = "";
                            }
                            reportManager.params.put("murl", mediaUrl);
                        }
                        AdReportManager.appendMaterialInfo(busSysExtJsonObject, adData);
                        // A null template id is sent as an empty string.
                        reportManager.params.put("tempid", material.getTempid() != null ? material.getTempid() : "");
                    }
                    AdReportManager.appendRequestInfo(busSysExtJsonObject, requestId);
                    AdReportManager.appendAdInfo(busSysExtJsonObject, adData);
                    reportManager.params.put("ext", busSysExtJsonObject.toString());
                    reportManager.params.put("loadtype", adData.getLoadtype());
                } catch (Exception e) {
                    // Building the report and sending it are in separate try blocks, so a failure
                    // while filling params is reported with code 004 and tag 013, and send still
                    // runs.
                    new AdReportManager().reportError("004",
                            new StringBuilder("SAAllianceAdConsoleMessageManager 013: ").append(e.getMessage())
                                    .toString(), e);
                }
                try {
                    reportManager.send();
                } catch (Exception e) {
                    // A send failure is reported the same way with tag 014 and does not stop the
                    // download.
                    new AdReportManager().reportError("004",
                            new StringBuilder("SAAllianceAdConsoleMessageManager 014: ").append(e.getMessage())
                                    .toString(), e);
                }
                // Clears the static stop, pause and ready flags before the new download starts.
                DownloadUtils.isStopped = false;
                DownloadUtils.isPaused = false;
                DownloadUtils.isReady = false;
                SharePlusHandler downloadListener = new SharePlusHandler(apkName, downloadFile, adDataHolder, downloadDirPath, activity2);
                // The manager is a lazily created singleton whose database helper and writable
                // database are fixed at first creation.
                if (DownloadManager.instance == null) {
                    DownloadManager createdManager = new DownloadManager();
                    createdManager.taskInfos = new HashMap<>();
                    createdManager.threads = new HashMap<>();
                    createdManager.savePath = "";
                    createdManager.dbHelper = dbHelper;
                    createdManager.listener = downloadListener;
                    createdManager.database = dbHelper.getWritableDatabase();
                    DownloadManager.instance = createdManager;
                }
                DownloadManager manager = DownloadManager.instance;
                // The listener is replaced on every run, so progress events go to the handler of
                // the most recent download.
                manager.listener = downloadListener;
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.stopped = false;
                downloadInfo.fileName = apkName;
                downloadInfo.url = downloadUrl;
                SQLiteDatabase database = manager.database;
                SQLiteOpenHelper openHelper = manager.dbHelper;
                String[] selectionArgs = {downloadInfo.url};
                // Looks up a stored row for this URL. A new URL gets a row built from a fresh
                // DownloadInfo and an in-memory entry.
                Cursor cursor = database.query("file", null, "url = ?", selectionArgs, null, null, null, null);
                boolean alreadyStored = cursor.moveToNext();
                cursor.close();
                HashMap infos = manager.taskInfos;
                if (!alreadyStored) {
                    SQLiteDatabase writableDatabase = manager.database = openHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("fileName", downloadInfo.fileName);
                    values.put("url", downloadInfo.url);
                    values.put("length", Integer.valueOf(downloadInfo.length));
                    values.put("finished", Integer.valueOf(downloadInfo.finished));
                    writableDatabase.insert("file", null, values);
                    infos.put(downloadInfo.url, downloadInfo);
                } else {
                    // For a URL already stored, the saved info is loaded, but it goes into
                    // taskInfos only when the URL is absent there, so an existing in-memory entry
                    // is kept.
                    DownloadInfo storedInfo = DownloadDatabase.loadFileInfo(manager.database = openHelper.getWritableDatabase(), downloadInfo.url);
                    if (!infos.containsKey(downloadInfo.url)) {
                        infos.put(downloadInfo.url, storedInfo);
                    }
                }
                // The static download directory is set before startDownload runs.
                DownloadManager.downloadDir = downloadDirPath;
                manager.startDownload(downloadUrl, downloadDirPath);
                // Records the download in three static maps keyed by URL: the APK name, the
                // manager and the fresh DownloadInfo built above.
                DownloadUtils.cache.put(downloadUrl, apkName);
                DownloadUtils.managers.put(downloadUrl, manager);
                DownloadUtils.infos.put(downloadUrl, downloadInfo);
                return;
            }
            case 9: {
                ReplyCallback replyCallback = new ReplyCallback(5);
                WebViewClientWrapper webViewClientWrapper = (WebViewClientWrapper) this.first;
                WebViewClientApi clientApi = webViewClientWrapper.api;
                WebView webView = (WebView) this.third;
                // Kotlin null checks make a null WebView or request fail at once, before anything
                // is sent.
                Intrinsics.checkNotNullParameter(webView, "viewArg");
                ClientCertRequest clientCertRequest = (ClientCertRequest) this.second;
                Intrinsics.checkNotNullParameter(clientCertRequest, "requestArg");
                SharePlusHandler sharePlusHandler = clientApi.registrar;
                // The wrapper must already be known to the instance manager. Otherwise a
                // missing-instance error is logged and nothing is sent on the channel.
                if (!((InstanceManager) sharePlusHandler.second).containsInstance(webViewClientWrapper)) {
                    ErrorLogger.logError("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                            "");
                } else {
                    PigeonCodec codec = sharePlusHandler.getMessageHandler();
                    Messenger messenger = (Messenger) sharePlusHandler.first;
                    // Sends the wrapper, WebView and certificate request as a three-element list
                    // on the named pigeon channel. The reply goes to a PigeonVoidReply with tag 15
                    // around replyCallback.
                    new PigeonChannel(messenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                            codec, null, 5).send(CollectionsKt.listOf(webViewClientWrapper, webView, clientCertRequest),
                            new PigeonVoidReply(replyCallback, 15));
                }
                return;
            }
            case 10: {
                ReplyCallback replyCallback = new ReplyCallback(5);
                WebViewClientWrapper webViewClientWrapper = (WebViewClientWrapper) this.first;
                WebViewClientApi clientApi = webViewClientWrapper.api;
                WebView webView = (WebView) this.third;
                // Same pattern as the certificate request, for a resource request instead.
                Intrinsics.checkNotNullParameter(webView, "webViewArg");
                WebResourceRequest resourceRequest = (WebResourceRequest) this.second;
                Intrinsics.checkNotNullParameter(resourceRequest, "requestArg");
                SharePlusHandler sharePlusHandler = clientApi.registrar;
                if (!((InstanceManager) sharePlusHandler.second).containsInstance(webViewClientWrapper)) {
                    ErrorLogger.logError("missing-instance-error",
                            "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                            "");
                } else {
                    PigeonCodec codec = sharePlusHandler.getMessageHandler();
                    Messenger messenger = (Messenger) sharePlusHandler.first;
                    // Sends the wrapper, WebView and resource request on the requestLoading
                    // channel, with the reply routed to a PigeonVoidReply with tag 16.
                    new PigeonChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                            codec, null, 5).send(CollectionsKt.listOf(webViewClientWrapper, webView, resourceRequest),
                            new PigeonVoidReply(replyCallback, 16));
                }
                return;
            }
            case 11: {
                Exception exception = (Exception) this.third;
                File file = (File) this.second;
                // Passes first, the exception from third and the file from second to the static
                // helper.
                com.sigmob.sdk.base.network.e.i((com.sigmob.sdk.base.network.e.a_2) this.first, exception, file);
                return;
            }
            case 12:
                // Passes first, third and second, in that order, to the static helper.
                com.sigmob.sdk.base.network.e.f((com.sigmob.sdk.base.network.e) this.first, (String) this.third,
                        (com.sigmob.sdk.base.network.e.b_2) this.second);
                return;
            case 13:
                // Passes first, the bitmap from second and the string from third.
                com.sigmob.sdk.base.views.b_2.c((com.sigmob.sdk.base.views.b_2) this.first, (Bitmap) this.second,
                        (String) this.third);
                return;
            case 14: {
                com.sigmob.sdk.mraid.c_2 mraidBridge = (com.sigmob.sdk.mraid.c_2) this.second;
                // Passes first, the string from third and the object from second.
                com.sigmob.sdk.mraid.a_2.c((com.sigmob.sdk.mraid.a_2) this.first, (String) this.third, mraidBridge);
                return;
            }
            case 15: {
                BidResponse bidResponse = (BidResponse) this.third;
                // Passes first, the bid response from third and the context from second.
                com.sigmob.sdk.nativead.b_2.b((com.sigmob.sdk.nativead.b_2) this.first, bidResponse, (Context) this.second);
                return;
            }
            case 16: {
                AnalyticsForwarder forwarder = (AnalyticsForwarder) this.first;
                // The queue is built from the builder held in third, and second carries the period
                // id used as the reading period.
                ImmutableList mediaPeriodQueue = ((ImmutableList.Builder) this.third).build();
                EventCollector collector = forwarder.collector;
                PlayerImpl player = collector.player;
                PeriodQueueTracker queueTracker = collector.queueTracker;
                queueTracker.queue = ImmutableList.copyOf(mediaPeriodQueue);
                // Only a non-empty queue moves the playing and reading periods. For a queue [p0,
                // p1], playing becomes p0. An empty queue keeps the previous values.
                if (!mediaPeriodQueue.isEmpty()) {
                    queueTracker.playingPeriod = (PeriodId) mediaPeriodQueue.get(0);
                    queueTracker.readingPeriod = (PeriodId) this.second;
                }
                // The current period is worked out only when none is set yet, from the player, the
                // new queue, the playing period and the stored period.
                if (queueTracker.currentPeriod == null) {
                    queueTracker.currentPeriod = PeriodQueueTracker.findCurrentPeriodId(player, (ImmutableList) queueTracker.queue,
                            (PeriodId) queueTracker.playingPeriod, (TimelinePeriod) queueTracker.period);
                }
                // Timelines are refreshed from the player's current timeline on every run,
                // whatever the queue held.
                queueTracker.updateTimelines(player.getTimeline());
                return;
            }
            case 17:
                // Run as its own method so its try and finally keep the listener post and counter
                // update together.
                releaseAudioTrack();
                return;
            case 18:
                // Passes first, the stream from third and the metadata from second to the static
                // helper.
                ExternalParser.c((ExternalParser) this.first, (InputStream) this.third, (Metadata) this.second);
                return;
            default: {
                StateBinding binding = ((StateOwner) this.first).binding;
                String key = (String) this.third;
                SessionState sessionState = (SessionState) binding.state;
                // The session's current key is set before the entry is looked at, so it changes
                // even when the entry carries no snapshot.
                sessionState.currentKey = key;
                SessionEntry entry = (SessionEntry) this.second;
                Snapshot snapshot = entry.getSnapshot();
                SessionRenderer renderer = sessionState.renderer;
                // A snapshot is cached under the entry's id and the renderer is marked dirty.
                // Without a snapshot the cache and the flag are left as they were.
                if (snapshot != null) {
                    SessionModel model = renderer.model;
                    int entryId = entry.getId();
                    SnapshotCache cache = model.cache;
                    cache.entries.put(entryId, snapshot);
                    renderer.dirty = true;
                }
                // refresh runs on every path through this branch, whether or not a snapshot was
                // cached.
                renderer.refresh();
                return;
            }
        }
    }
}
