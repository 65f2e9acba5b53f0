/*
 * Packs many small, unrelated jobs into one Runnable. Each instance holds an integer kind and two
 * untyped slots; run() switches on the kind, casts the slots to the types that branch expects and
 * does the job. The jobs include forwarding video size, format and decoder stats into a player
 * core, reporting keyboard state over a method channel, loading icons, completing result
 * callbacks, building and binding a native ad card, session bookkeeping, network type detection
 * and releasing wake and Wi-Fi locks. The task itself never changes after construction; all other
 * state lives in the objects it casts to. A caller must pair each kind with objects of exactly the
 * types its branch casts to, or run() throws ClassCastException.
 */
package dispatch;

import viewcompat.InsetsData;
import viewcompat.InsetsContainer;

import media.VideoDimensions;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.sigmob.windad.natives.NativeAdPatternType;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import embedding.ActivityAccessImpl;

import org.apache.tika.embedder.ExternalEmbedder;

/** Runs one small deferred action on {@link #target} and {@link #argument}, chosen by {@link #kind}. */
public final class DispatchTask implements Runnable {
  /**
   * Selects the branch in run(): values 0 to 28 have their own case, and any other value,
   * negatives included, falls to the default branch.
   */
  public final int kind;
  /**
   * The object the job acts on; its expected type depends on kind, e.g. a VideoEventForwarder for
   * kinds 1 to 4 or a String broadcast action for kind 14.
   */
  public final Object target;
  /**
   * Second operand, cast per kind; it may be null only where the branch tests for that, as kind 13
   * does.
   */
  public final Object argument;

  /**
   * Always builds a kind 3 task, which stores the track format on the player core; the evaluation
   * is kept in no field.
   */
  public DispatchTask(VideoEventForwarder forwarder, media.TrackFormat format, player.ReuseEvaluation evaluation) {
    this.kind = 3;
    this.target = forwarder;
    this.argument = format;
  }

  /**
   * General form; the caller must match kind to the runtime types of target and argument.
   */
  public DispatchTask(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

@Override
public final void run() {
  // Every branch ends with return, so one call runs exactly one job.
  switch (kind) {
    // Hands the new dimensions straight to the size listener reached through the target's payload.
    case 0:
      ((VideoOutputHolder) ((callback.WeChatPayState) target).payload).sizeListener.onVideoSizeChanged((VideoDimensions) argument);
      return;
    case 1:
      {
        VideoEventForwarder forwarder = (VideoEventForwarder) target;
        forwarder.getClass();
        String str = common.BinarySearchUtil.TAG;
        // Only forwards the event to the core's event target; no core field is changed.
        events.EventHelper.deliver(forwarder.callbacks.playerCore.eventTarget, (player.PlayerEvent) argument);
        return;
      }
    case 2:
      {
        VideoEventForwarder forwarder = (VideoEventForwarder) target;
        forwarder.getClass();
        String str = common.BinarySearchUtil.TAG;
        player.PlayerCore core = forwarder.callbacks.playerCore;
        VideoDimensions dimensions = (VideoDimensions) argument;
        // The size is stored before listeners are told, so a listener that reads videoSize while
        // handling event 25 already sees the new value.
        core.videoSize = dimensions;
        player.VideoSizeEvent sizeEvent = new player.VideoSizeEvent(dimensions);
        core.listeners.sendEvent(25, sizeEvent);
        return;
      }
    case 3:
      {
        VideoEventForwarder forwarder = (VideoEventForwarder) target;
        forwarder.getClass();
        String str = common.BinarySearchUtil.TAG;
        player.PlayerCore core = forwarder.callbacks.playerCore;
        // The format is recorded first; the analytics event is stamped with the collector's
        // current event time.
        core.videoFormat = (media.TrackFormat) argument;
        analytics.AnalyticsDispatcher collector = core.analyticsCollector;
        collector.sendEvent(collector.currentEventTime(), 1017, new analytics.AnalyticsEvent(14));
        return;
      }
    case 4:
      {
        VideoEventForwarder forwarder = (VideoEventForwarder) target;
        player.DecoderStats stats = (player.DecoderStats) argument;
        forwarder.getClass();
        // Takes the stats' monitor so that updates made under it are visible here.
        synchronized (stats) {}
        player.PlayerCallbacks callbacks = forwarder.callbacks;
        String str = common.BinarySearchUtil.TAG;
        player.PlayerCore core = callbacks.playerCore;
        analytics.AnalyticsDispatcher collector = core.analyticsCollector;
        // Unlike kind 3, the event time here is computed for the period the queue tracker reports
        // as playing.
        analytics.EventTime eventTime = collector.eventTimeFor((source.MediaPeriodKey) collector.queueTracker.playingPeriod);
        collector.sendEvent(eventTime, 1020, new listeners.StatsEvent(eventTime, stats, 19));
        // The format is cleared only after the stats event has been sent, undoing what kind 3
        // stored.
        core.videoFormat = null;
        return;
      }
    case 5:
      {
      // When logging is on, the message goes through the log method channel if one is set,
      // otherwise to the platform log.
      boolean logEnabled = app.task.LogState.enabled;
      if (logEnabled) {
        messaging.MethodChannel logChannel = app.task.LogState.channel;
        if (logChannel == null) {
          Log.i("super_keyboard", "Sending new keyboard state: open");
        } else {
          Pair[] entries = {new Pair("level", "i"), new Pair("message", "Sending new keyboard state: open")};
          logChannel.invokeMethod("log", MapsKt.mapOf(entries), null);
        }
      }
      View decorView = ((app.channels.ActivityHolder) ((ActivityAccessImpl) target).activity).getWindow().getDecorView();
      Field viewField = viewcompat.ReflectedFields.viewField;
      InsetsContainer insets = viewcompat.RootInsets.of(decorView);
      keyboard.LogChannelState keyboardState = (keyboard.LogChannelState) argument;
      // Without root insets both heights keep their previous values and only the status is
      // updated.
      if (insets != null) {
        InsetsData data = insets.data;
        // Insets arrive in pixels; dividing by density stores them in density-independent units,
        // e.g. a bottom of 840 at density 2.625 gives 320.
        keyboardState.keyboardHeight = data.getInsets(8).bottom / keyboardState.density;
        keyboardState.gestureInset = data.getInsets(32).bottom / keyboardState.density;
      }
      keyboardState.status = keyboard.KeyboardStatus.Open;
      messaging.MethodChannel channel = keyboardState.channel;
      // With no channel set, the uninitialized property is reported and keyboardOpened is never
      // sent.
      if (channel == null) {
        intrinsics.Checks.uninitializedProperty("channel");
        throw null;
      }
      channel.invokeMethod("keyboardOpened", keyboardState.toMap(), null);
      return;
      }
    case 6:
      {
        int i = AppInfoViewActivity.f;
        AppInfoViewActivity appInfoViewActivity = (AppInfoViewActivity) target;
        ImageView imageView = (ImageView) argument;
        appInfoViewActivity.getClass();
        int level = logging.LogConstants.logLevel;
        // The outer try catches failures while reading the icon URL from the activity, so a
        // missing material leaves the icon unloaded and nothing is thrown from run().
        try {
            imageload.ImageLoader loader = imageload.ImageLoader.getInstance();
            String iconurl = appInfoViewActivity.a.getMaterial().getIconurl();
            callback.WeChatPayState onLoaded = new callback.WeChatPayState(appInfoViewActivity, imageView, 12, false);
            loader.getClass();
            try {
                // An empty or null URL fails at once through onLoaded instead of reaching the
                // executor; an exception thrown while submitting takes the same onError path.
                if (TextUtils.isEmpty(iconurl)) {
                    onLoaded.onError(new Exception("image url is empty"));
                } else {
                    ((ExecutorService) loader.executor).submit(new app.task.TaskRunnable(loader, iconurl, onLoaded));
                }
            } catch (Exception e) {
                onLoaded.onError(e);
            }
        } catch (Exception ignored) {
        }
      return;
      }
    case 7:
      ((replies.ResultCallback) ((I4.ResultCallback) target).b).success(argument);
      return;
    case 8:
      {
      ((replies.ResultCallback) target).success(argument);
      return;
      }
    // Like kind 8, except that the argument must be a byte array, so a wrong type fails at the
    // cast before success is called.
    case 9:
      {
      ((replies.ResultCallback) target).success((byte[]) argument);
      return;
      }
    // Completes the callback as a failure with code initialize_failed and the argument as message.
    case 10:
      ((replies.ResultCallback) target).error("initialize_failed", (String) argument, null);
      return;
    case 11:
      {
      // Builds a vertical card: a 170 dp media frame; a row with icon, title, description and
      // action label; and a footer with the ad logo and a dismiss label. It then binds the card to
      // the ad object through reflective calls and swaps it into the container.
      Object ad = argument;
      ads.SigmobNativeView nativeView = (ads.SigmobNativeView) target;
      nativeView.nativeAd = ad;
      Context context = nativeView.context;
      LinearLayout root = new LinearLayout(context);
      root.setOrientation(LinearLayout.VERTICAL);
      root.setPadding(nativeView.dpToPx(12), nativeView.dpToPx(10), nativeView.dpToPx(12), nativeView.dpToPx(8));
      root.setBackgroundColor(Color.WHITE);
      ViewGroup frameLayout = new FrameLayout(context);
      root.addView(frameLayout, new LinearLayout.LayoutParams(-1, nativeView.dpToPx(170)));
      Object[] args = new Object[0];
      ads.AdBridge bridge = nativeView.bridge;
      bridge.getClass();
      // A null or non-numeric pattern type becomes 0.
      Object nativeAdPatternType = ads.AdBridge.invokeMethod(ad, "getAdPatternType", args);
      Number num = nativeAdPatternType instanceof Number ? (Number) nativeAdPatternType : null;
      int type = num != null ? num.intValue() : 0;
      // The video constant is read reflectively; if that fails the comparison uses -1, so the ad
      // is bound as an image ad unless its own type is also -1.
      Object videoType;
      try {
          videoType = NativeAdPatternType.class.getField("NATIVE_VIDEO_AD").getInt(null);
      } catch (Throwable error) {
          videoType = ResultKt.createFailure(error);
      }
      Integer fallback = -1;
      if (type == ((Number) (videoType instanceof Result.Failure ? fallback : videoType)).intValue()) {
        // Video ads bind to the media frame itself; every other type gets a cropped ImageView
        // filling the frame.
        ads.AdBridge.invokeMethod(ad, "bindMediaView", frameLayout, bridge.createListenerProxy("com.sigmob.windad.natives.WindNativeAdData$NativeADMediaListener", new handlers.ProxyHandler(4)));
      } else {
        Object[] imageArgs = new Object[2];
        ImageView imgView = new ImageView(context);
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frameLayout.addView(imgView, new FrameLayout.LayoutParams(-1, -1));
        imageArgs[0] = CollectionsKt.listOf(imgView);
        imageArgs[1] = 0;
        ads.AdBridge.invokeMethod(ad, "bindImageViews", imageArgs);
      }
      LinearLayout adRow = new LinearLayout(context);
      adRow.setOrientation(LinearLayout.HORIZONTAL);
      adRow.setGravity(Gravity.CENTER_VERTICAL);
      adRow.setPadding(0, nativeView.dpToPx(8), 0, 0);
      ImageView iconImg = new ImageView(context);
      iconImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
      Object iconUrlObj = ads.AdBridge.invokeMethod(ad, "getIconUrl");
      String iconUrl = iconUrlObj != null ? iconUrlObj.toString() : null;
      // A missing icon URL becomes empty, which skips the image load and leaves the 42 dp icon
      // slot blank.
      if (iconUrl == null) {
        iconUrl = "";
      }
      if (iconUrl.length() > 0) {
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        requestManager.getClass();
        com.bumptech.glide.RequestBuilder request = new com.bumptech.glide.RequestBuilder(requestManager.a, requestManager, Drawable.class, requestManager.b).load(iconUrl);
        request.getClass();
        threads.ThreadChecks.assertMainThread();
        requests.ImageRequestOptions options;
        // Unless flag 2048 is already set on the request, the view's scale type picks a transform
        // applied to a clone. CENTER_CROP gets a crop transform, FIT_XY reuses the inside
        // transform, and any other type keeps the request unchanged.
        if (!requests.ImageRequestOptions.isSet(request.flags, 2048) && iconImg.getScaleType() != null) {
          switch (iconImg.getScaleType()) {
            case CENTER_CROP:
              options = request.clone().transform(transforms.ScalingStrategy.CROP, new transforms.CropTransform());
              break;
            case CENTER_INSIDE:
              options = request.clone().transform(transforms.ScalingStrategy.INSIDE, new transforms.InsideTransform());
              options.scaleOnly = true;
              break;
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
              options = request.clone().transform(transforms.ScalingStrategy.FIT, new transforms.FitTransform());
              options.scaleOnly = true;
              break;
            case FIT_XY:
              options = request.clone().transform(transforms.ScalingStrategy.INSIDE, new transforms.InsideTransform());
              options.scaleOnly = true;
              break;
            default:
              options = request;
              break;
          }
        } else {
          options = request;
        }
        request.t.c.getClass();
        Class<Bitmap> bitmapClass = Bitmap.class;
        Class transcodeClass = request.s;
        targets.ViewImageTarget imageTarget;
        // The class in transcodeClass picks the target: Bitmap gets variant 0, any Drawable type
        // gets variant 1, and anything else is rejected with an exception.
        if (bitmapClass.equals(transcodeClass)) {
          imageTarget = new targets.ViewImageTarget(iconImg, 0);
        } else {
          if (!Drawable.class.isAssignableFrom(transcodeClass)) {
            throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                    + ", try .as*(Class).transcode(ResourceTranscoder)");
          }
          imageTarget = new targets.ViewImageTarget(iconImg, 1);
        }
        request.u(imageTarget, options);
      }
      adRow.addView(iconImg, new LinearLayout.LayoutParams(nativeView.dpToPx(42), nativeView.dpToPx(42)));
      LinearLayout textColumn = new LinearLayout(context);
      textColumn.setOrientation(LinearLayout.VERTICAL);
      textColumn.setPadding(nativeView.dpToPx(9), 0, nativeView.dpToPx(8), 0);
      TextView titleView = new TextView(context);
      Object titleObj = ads.AdBridge.invokeMethod(ad, "getTitle");
      String titleText = titleObj != null ? titleObj.toString() : null;
      // A null title shows as empty text, not the string "null".
      titleView.setText(titleText != null ? titleText : "");
      titleView.setTextSize(15.0f);
      titleView.setTextColor(Color.rgb(25, 25, 25));
      titleView.setMaxLines(1);
      TextView descView = new TextView(context);
      Object descObj = ads.AdBridge.invokeMethod(ad, "getDesc");
      String descText = descObj != null ? descObj.toString() : null;
      descView.setText(descText != null ? descText : "");
      descView.setTextSize(12.0f);
      descView.setTextColor(Color.DKGRAY);
      descView.setMaxLines(1);
      textColumn.addView(titleView);
      textColumn.addView(descView);
      // Zero width with weight 1 lets the text column take the room left between the icon and the
      // action label.
      adRow.addView(textColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
      TextView ctaView = new TextView(context);
      Object ctaObj = ads.AdBridge.invokeMethod(ad, "getCTAText");
      String ctaText = ctaObj != null ? ctaObj.toString() : null;
      // A null or blank action text falls back to a fixed label.
      ctaView.setText(ctaText == null || StringsKt.isBlank(ctaText) ? "查看" : ctaText);
      ctaView.setTextColor(Color.WHITE);
      ctaView.setBackgroundColor(Color.rgb(65, 105, 225));
      ctaView.setGravity(Gravity.CENTER);
      ctaView.setPadding(nativeView.dpToPx(12), nativeView.dpToPx(7), nativeView.dpToPx(12), nativeView.dpToPx(7));
      adRow.addView(ctaView);
      root.addView(adRow);
      LinearLayout footer = new LinearLayout(context);
      footer.setGravity(Gravity.CENTER_VERTICAL);
      footer.setPadding(0, nativeView.dpToPx(5), 0, 0);
      ImageView sigmobLogo = new ImageView(context);
      Object logoObj = ads.AdBridge.invokeMethod(ad, "getAdLogo");
      Bitmap bitmap = logoObj instanceof Bitmap ? (Bitmap) logoObj : null;
      // Without a bitmap logo the 70 by 20 dp slot still takes its space but stays empty.
      if (bitmap != null) {
        sigmobLogo.setImageBitmap(bitmap);
      }
      sigmobLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      footer.addView(sigmobLogo, new LinearLayout.LayoutParams(nativeView.dpToPx(70), nativeView.dpToPx(20)));
      View sigmobSpacer = new View(context);
      // The weighted spacer pushes the dismiss label to the end of the footer.
      footer.addView(sigmobSpacer, new LinearLayout.LayoutParams(0, 1, 1));
      Object[] interactionArgs = new Object[5];
      interactionArgs[0] = root;
      TextView disLikeView = new TextView(context);
      disLikeView.setText("不感兴趣 ×");
      disLikeView.setTextSize(11.0f);
      disLikeView.setTextColor(Color.GRAY);
      disLikeView.setPadding(nativeView.dpToPx(8), nativeView.dpToPx(3), 0, nativeView.dpToPx(3));
      footer.addView(disLikeView);
      root.addView(footer);
      Object eventListener = bridge.createListenerProxy("com.sigmob.windad.natives.NativeADEventListener", new ads.NativeAdListener(nativeView, bridge, 1));
      // The first list holds every content view; the second holds only the media frame and the
      // action label; the dismiss label is passed on its own.
      interactionArgs[1] = CollectionsKt.listOf(new View[] { frameLayout, iconImg, titleView, descView, ctaView });
      interactionArgs[2] = CollectionsKt.listOf(new View[] { frameLayout, ctaView });
      interactionArgs[3] = disLikeView;
      interactionArgs[4] = eventListener;
      ads.AdBridge.invokeMethod(ad, "bindViewForInteraction", interactionArgs);
      Object[] dislikeArgs = new Object[2];
      Object dislikeCallback = bridge.createListenerProxy("com.sigmob.windad.natives.WindNativeAdData$DislikeInteractionCallback", new ads.NativeAdListener(bridge, nativeView));
      dislikeArgs[0] = bridge.activity;
      dislikeArgs[1] = dislikeCallback;
      ads.AdBridge.invokeMethod(ad, "setDislikeInteractionCallback", dislikeArgs);
      ViewGroup container = nativeView.container;
      // Old content is cleared before the card is attached, and loaded is sent only once the card
      // is in the container.
      container.removeAllViews();
      container.addView(root, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      nativeView.sendEvent("loaded", MapsKt.emptyMap());
      return;
      }
    case 12:
      {
      ads.SigmobNativeView nativeView = (ads.SigmobNativeView) target;
      nativeView.container.removeAllViews();
      // Index 1 of the argument list is the reason; a shorter list or a null element yields an
      // empty string.
      Object reason = CollectionsKt.getOrNull((List) argument, 1);
      String result = reason != null ? reason.toString() : null;
      String reasonText = result == null ? "" : result;
      nativeView.sendEvent("closed", MapsKt.mapOf(new Pair("reason", reasonText)));
      return;
      }
    case 13:
      {
      ads.PlatformAdView adView = (ads.PlatformAdView) target;
      adView.container.removeAllViews();
      View nativeView = (View) argument;
      // Android will not add a view that still has a parent, so the native view is detached from
      // any previous ViewGroup first.
      ViewParent parent = nativeView != null ? nativeView.getParent() : null;
      ViewGroup parentVg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
      if (parentVg != null) {
        parentVg.removeView(nativeView);
      }
      if (nativeView != null) {
        adView.container.addView(nativeView, new FrameLayout.LayoutParams(-1, -2));
        adView.sendEvent("loaded", MapsKt.emptyMap());
      } else {
        adView.sendEvent("error", MapsKt.mapOf(new Pair("message", "uni-ad native view is empty")));
      }
      return;
      }
    case 14:
      {
      String action = (String) target;
      Context wrapper = (ContextWrapper) argument;
      try {
        // Sent through the application context; any exception is swallowed, and the log level is
        // read but nothing is logged.
        Intent broadcast = new Intent(action);
        wrapper.getApplicationContext().sendBroadcast(broadcast);
      } catch (Exception error) {
        int level = logging.LogConstants.logLevel;
      }
      return;
      }
    case 15:
      {
      int schedulerState = JobInfoSchedulerService.a;
      ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
      return;
      }
    case 16:
      {
      sessions.SessionTask task = (sessions.SessionTask) target;
      task.getClass();
      sessions.SessionHandle handle = (sessions.SessionHandle) argument;
      // The start hook runs before the handle is stored and onReady after, so code in onReady sees
      // task.handle set.
      handle.onStart.run();
      task.handle = handle;
      task.onReady.run();
      return;
      }
    case 17:
      {
      registry.SessionRegistry sessionRegistry = (registry.SessionRegistry) target;
      sessions.SessionTask task = (sessions.SessionTask) argument;
      synchronized (sessionRegistry) {
        // The snapshot is taken before this task is added, so the loop below refreshes exactly the
        // tasks that were active beforehand, however refresh changes the live set.
        HashSet set = new HashSet<>((HashSet) sessionRegistry.active);
        ((HashSet) sessionRegistry.pending).remove(task);
        ((HashSet) sessionRegistry.active).add(task);
        sessions.SessionHandle handle = task.handle;
        refs.SessionRef ref;
        // A task whose handle, ref or session state is missing or inactive has its key removed
        // from byKey; a null key is left untouched.
        if (handle == null || (ref = handle.ref) == null || !((sessions.SessionState) ref.state).isActive()) {
          sessions.SessionHandle current = task.handle;
          if ((current != null ? current.key() : null) != null) {
            HashMap byKey = (HashMap) sessionRegistry.byKey;
            sessions.SessionHandle latest = task.handle;
            byKey.remove(latest != null ? latest.key() : null);
          }
        }
        // The new task is refreshed first, then each previously active one, all under the
        // registry's monitor.
        sessionRegistry.refresh(task);
        for (sessions.SessionTask activeTask : (HashSet<sessions.SessionTask>) set) {
          sessionRegistry.refresh(activeTask);
        }
      }
      return;
      }
    case 18:
      {
      AudioManager audioManager = (AudioManager) ((Context) target).getSystemService("audio");
      // The manager is stored in the static field before onAudioReady runs, so the callback can
      // already read it there.
      com.google.android.gms.internal.play_billing.j_2.b = audioManager;
      ((common.AudioCallback) argument).onAudioReady();
      return;
      }
    case 19:
      {
      pigeon.PigeonReply reply = new pigeon.PigeonReply(3);
      webview.JavaScriptChannel channel = (webview.JavaScriptChannel) target;
      webview.ChannelProxyApi api = channel.api;
      String arg = (String) argument;
      arg.getClass();
      share.SharePlusHandler handler = api.registrar;
      handler.getClass();
      // If the channel is not registered with the instance manager, the error is reported and no
      // message is sent.
      if (!((webview.InstanceManager) handler.second).containsInstance(channel))
      {
        errors.ErrorLogger.report("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
      } else {
        messaging.ChannelMessenger codec = handler.getMessageHandler();
        channels.MessageChannel messageChannel = new channels.MessageChannel((messaging.BinaryMessenger) handler.first, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null, 5);
        // The payload is the two-element list of channel and text; the reply is wrapped in an
        // adapter.
        messageChannel.send(CollectionsKt.listOf(channel, arg), new adapters.ReplyAdapter(reply, 25));
      }
      return;
      }
    case 20:
      ExternalEmbedder.a((InputStream) target, (OutputStream) argument);
      return;
    case 21:
      {
      common.StateHolder holder = (common.StateHolder) target;
      Object previous = holder.value;
      // The update is applied to the old value and stored at once; listeners are told later on the
      // handler's thread.
      Object updated = holder.value = ((webview.StateUpdate) argument).apply(previous);
      common.StateNotifier notifier = new common.StateNotifier(holder, updated, 1);
      common.HandlerWrapper handlerWrapper = (common.HandlerWrapper) holder.callbackHandler;
      // If the handler's looper thread has died, the notification is dropped but the new value
      // stays stored.
      if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
        handlerWrapper.post(notifier);
      }
      return;
      }
    case 22:
      {
      common.NetworkTypeObserver observer = (common.NetworkTypeObserver) target;
      observer.getClass();
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      receivers.NetworkReceiver receiver = new receivers.NetworkReceiver(observer, 2);
      Context context = (Context) argument;
      context.registerReceiver(receiver, intentFilter);
      return;
      }
    case 23:
      {
      common.NetworkTypeObserver observer = (common.NetworkTypeObserver) ((receivers.NetworkReceiver) target).observer;
      observer.getClass();
      Context context = (Context) argument;
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
      // Trace: Wi-Fi (type 1) gives 2; type 6 gives 5; type 9 gives 7; other non-mobile types give
      // 8. Types 0, 4 and 5 go on to the subtype switch, where e.g. subtype 13 gives 5. No active
      // network or a disconnected one gives 1.
      int networkType;
      // Maps the active network to a type code; 0 when it cannot be determined.
      resolved: {
        undetermined: {
          if (connectivityManager != null) {
            NetworkInfo info;
            try {
              info = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
              break undetermined;
            }
            if (info == null || !info.isConnected()) {
              networkType = 1;
              break resolved;
            }
            int type = info.getType();
            if (type != 0) {
              if (type == 1) {
                networkType = 2;
                break resolved;
              }
              if (type != 4 && type != 5) {
                if (type != 6) {
                  if (type != 9) {
                    networkType = 8;
                    break resolved;
                  }
                  networkType = 7;
                  break resolved;
                }
                networkType = 5;
                break resolved;
              }
            }
            switch (info.getSubtype()) {
              case 1:
              case 2:
                networkType = 3;
                break resolved;
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 14:
              case 15:
              case 17:
                networkType = 4;
                break resolved;
              case 13:
                networkType = 5;
                break resolved;
              case 18:
                networkType = 2;
                break resolved;
              // Below API 29, subtype 20 leaves the switch with a plain break, which reaches the
              // assignment of 0 below.
              case 20:
                if (Build.VERSION.SDK_INT >= 29) {
                  networkType = 9;
                  break resolved;
                }
                break;
              default:
                networkType = 6;
                break resolved;
            }
          }
        }
        // Reached on a null manager, on a SecurityException, or on the subtype 20 fall-through.
        networkType = 0;
      }
      // On API 31 and above a code of 5 is not reported here directly: a telephony callback is
      // registered and removed at once, and only a RuntimeException from that reports 5.
      if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            telephonyManager.getClass();
            common.DisplayInfoCallback unregisteringTelephonyCallback = new common.DisplayInfoCallback(observer);
            telephonyManager.registerTelephonyCallback(observer.executor, unregisteringTelephonyCallback);
            telephonyManager.unregisterTelephonyCallback(unregisteringTelephonyCallback);
        } catch (RuntimeException e) {
          observer.updateNetworkType(5);
        }
      } else {
        observer.updateNetworkType(networkType);
      }
      return;
      }
    case 24:
      {
      P0.b_2 lockManager = (P0.b_2) ((ads.ReflectiveInvoker) target).context;
      lockManager.getClass();
      AtomicBoolean atomicBoolean = (AtomicBoolean) argument;
      // Release starts only when the flag is set, and it runs on a new named thread, not the
      // caller's.
      if (atomicBoolean.get()) {
        new Thread(new DispatchTask(lockManager, atomicBoolean, 25), "ExoPlayer:WakeLockManager").start();
      }
      return;
      }
    case 25:
      {
      P0.b_2 lockManager = (P0.b_2) target;
      AtomicBoolean atomicBoolean = (AtomicBoolean) argument;
      // The flag is checked again under the manager's monitor because it may have changed after
      // the thread started; a null lock is skipped.
      synchronized (lockManager) {
        if (atomicBoolean.get()) {
          PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lockManager.lock;
          if (wakeLock != null) {
            wakeLock.release();
          }
        }
      }
      return;
      }
    case 26:
      {
      P0.b_2 lockManager = (P0.b_2) ((ads.ReflectiveInvoker) target).context;
      lockManager.getClass();
      AtomicBoolean released = (AtomicBoolean) argument;
      // Same pattern as kinds 24 and 25, but for a Wi-Fi lock on its own named thread.
      if (released.get()) {
        new Thread(new DispatchTask(lockManager, released, 27), "ExoPlayer:WifiLockManager").start();
      }
      return;
      }
    case 27:
      {
      P0.b_2 lockManager = (P0.b_2) target;
      AtomicBoolean released = (AtomicBoolean) argument;
      synchronized (lockManager) {
        if (released.get()) {
          WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) lockManager.lock;
          if (wifiLock != null) {
            wifiLock.release();
          }
        }
      }
      return;
      }
    case 28:
      com.sigmob.sdk.base.services.a_2.b((com.sigmob.sdk.base.p) target, (Context) argument);
      return;
    // Any kind without a case, negatives included, ends here, so a wrong kind is not rejected but
    // casts its slots to ViewGroup and View.
    default:
      com.sigmob.sdk.base.utils.x_2.b((ViewGroup) target, (View) argument);
      return;
  }
}
}
