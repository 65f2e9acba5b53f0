/*
 * Handles named SDK callbacks for rewarded-ad flows, with the mode choosing among start, show and
 * load handling; the meaning of the owner and target fields depends on that mode. Branches that
 * report directly must first win a compareAndSet on the shared done flag, so repeated callbacks
 * cannot report twice through them; the start-failure path hands the flag to AdBridge.startLoad
 * instead. Reports are posted to the activity's UI thread, and invoke returns null in every
 * branch.
 */
package ads;

import android.app.Activity;

import cn.coleai.sonar.MainActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import channel.ResultCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RewardAdListener implements Function2 {
   /**
    * Untyped because its role depends on mode: an AdBridge in mode 0, a Ref.BooleanRef reward flag
    * in mode 1, and a ReflectionBridge in any other mode.
    */
   public final Object owner;
   public final AtomicBoolean done;
   /**
    * Also mode-dependent: a String stored as the bridge's errorMessage in mode 0, a
    * ReflectionBridge in mode 1, and the ad object that receives show in any other mode.
    */
   public final Object target;
   public final ResultCallback callback;
   public final int mode;

   public RewardAdListener(final Object owner, final Object target, final AtomicBoolean done, final ResultCallback callback, final int mode) {
      this.mode = mode;
      this.owner = owner;
      this.target = target;
      this.done = done;
      this.callback = callback;
   }

   public RewardAdListener(final AtomicBoolean done, final AdBridge owner, final String target, final ResultCallback callback) {
      this.mode = 0;
      this.done = done;
      this.owner = owner;
      this.target = target;
      this.callback = callback;
   }

   @Override
   public final Object invoke(final Object o, final Object obj) {
      switch (this.mode) {
         case 0: {
            final String s = (String)o;
            final List list = (List)obj;
            Intrinsics.checkNotNullParameter(s, "name");
            Intrinsics.checkNotNullParameter(list, "args");
            final boolean started = s.equals("onStartSuccess");
            final AtomicBoolean done = this.done;
            final AdBridge adBridge = (AdBridge)this.owner;
            final ResultCallback callback = this.callback;
            if (started) {
               // The compareAndSet makes the bridge reset and status post happen once, even if
               // onStartSuccess arrives repeatedly.
               if (done.compareAndSet(false, true)) {
                  // The bridge fields are reset before the status task is posted, so anything the
                  // task triggers sees loading already true; SigmobNativeView refuses to load an
                  // ad while loading is false.
                  adBridge.loading = true;
                  adBridge.errorMessage = (String)this.target;
                  adBridge.shown = false;
                  adBridge.events.clear();
                  adBridge.activity.runOnUiThread(new StitchStatusTask((I4.i) callback, 1));
               }
            }
            else if (s.equals("onStartFail")) {
               final Object firstOrNull = CollectionsKt.firstOrNull(list);
               String s3;
               // The first argument's text becomes the failure message; an empty list or a null
               // first element falls back to the fixed default.
               final String s2 = (firstOrNull != null) ? firstOrNull.toString() : null;
               if ((s3 = s2) == null) {
                  s3 = "Sigmob start failed";
               }
               adBridge.startLoad(done, (I4.i) callback, s3);
            }
            return null;
         }
         case 1: {
            final String s4 = (String)o;
            final List list2 = (List)obj;
            Intrinsics.checkNotNullParameter(s4, "name");
            Intrinsics.checkNotNullParameter(list2, "args");
            final int hashCode = s4.hashCode();
            final ReflectionBridge reflectionBridge = (ReflectionBridge)this.target;
            final AtomicBoolean atomicBoolean = this.done;
            final ResultCallback callback2 = this.callback;
            // The ReflectionBridge's target is cast to MainActivity, so this mode requires that
            // wrapper to hold the main activity or the cast throws.
            final Activity mainActivity = (MainActivity)reflectionBridge.target;
            if (hashCode != -1958176276) {
               final Ref.BooleanRef rewardedFlag = (Ref.BooleanRef)this.owner;
               if (hashCode != -1351896231) {
                  if (hashCode == 1464083950 && s4.equals("onReward")) {
                     // onReward only records the reward. Nothing is reported until onClose reads
                     // the flag, so a reward arriving after the close has already claimed done is
                     // never reported.
                     rewardedFlag.element = true;
                  }
               }
               else if (s4.equals("onClose")) {
                  final boolean rewarded = rewardedFlag.element;
                  if (atomicBoolean.compareAndSet(false, true)) {
                     mainActivity.runOnUiThread(new RewardCallbackTask2(callback2, rewarded, 1));
                  }
               }
            }
            else if (s4.equals("onShowError")) {
               Object orNull = CollectionsKt.getOrNull(list2, 0);
               if (orNull == null) {
                  orNull = "unknown";
               }
               Object orNull2 = CollectionsKt.getOrNull(list2, 1);
               if (orNull2 == null) {
                  orNull2 = "uni-ad show failed";
               }
               // Code and message are joined as "code: message", with defaults for missing
               // entries; args [5001] give "5001: uni-ad show failed".
               final String message = orNull + ": " + orNull2;
               if (atomicBoolean.compareAndSet(false, true)) {
                  mainActivity.runOnUiThread(new ErrorNotifier((I4.i) callback2, "show_failed", message, 2));
               }
            }
            return null;
         }
         default: {
            final String s5 = (String)o;
            final List list3 = (List)obj;
            Intrinsics.checkNotNullParameter(s5, "name");
            Intrinsics.checkNotNullParameter(list3, "args");
            final boolean loaded = s5.equals("onRewardAdLoad");
            final Activity mainActivity2 = (MainActivity)((ReflectionBridge)this.owner).target;
            if (loaded) {
               // Load success triggers show with the activity directly; nothing is reported to the
               // callback here, and done stays unchanged.
               ReflectionBridge.invokeMethod(this.target, "show", new Object[] { mainActivity2 });
            }
            else if (s5.equals("onError")) {
               Object orNull3 = CollectionsKt.getOrNull(list3, 0);
               if (orNull3 == null) {
                  orNull3 = "unknown";
               }
               Object orNull4 = CollectionsKt.getOrNull(list3, 1);
               if (orNull4 == null) {
                  orNull4 = "uni-ad load failed";
               }
               final String message = orNull3 + ": " + orNull4;
               final AtomicBoolean atomicBoolean2 = this.done;
               final ResultCallback callback3 = this.callback;
               if (atomicBoolean2.compareAndSet(false, true)) {
                  mainActivity2.runOnUiThread(new ErrorNotifier((I4.i) callback3, "load_failed", message, 2));
               }
            }
            return null;
         }
      }
   }
}
