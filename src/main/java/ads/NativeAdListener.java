/*
 * Routes named callbacks, each given as a method name and an argument list, to a native ad view,
 * using one of three behaviors fixed by the mode at construction. Mode 0 handles load results.
 * Mode 1 turns click, exposure and display-failure callbacks into view events. Any other mode
 * forwards selection callbacks. Results go out through the view's sendEvent or as a DispatchTask
 * posted on the bridge activity's UI thread, and invoke returns null in every branch.
 */
package ads;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import dispatch.DispatchTask;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class NativeAdListener implements Function2 {
   public final SigmobNativeView view;
   public final AdBridge bridge;
   /**
    * Selects the branch in invoke; the two-argument constructor fixes it at 2, which lands in the
    * default branch.
    */
   public final int mode;

   public NativeAdListener(final SigmobNativeView view, final AdBridge bridge, final int mode) {
      this.mode = mode;
      this.view = view;
      this.bridge = bridge;
   }

   public NativeAdListener(final AdBridge bridge, final SigmobNativeView view) {
      this.mode = 2;
      this.bridge = bridge;
      this.view = view;
   }

   @Override
   public final Object invoke(final Object o, final Object obj) {
      switch (this.mode) {
         case 0: {
            final String s = (String)o;
            final List list = (List)obj;
            // Both arguments must be non-null; the Kotlin intrinsic throws otherwise, so a null
            // name or list fails before any event is sent.
            Intrinsics.checkNotNullParameter(s, "name");
            Intrinsics.checkNotNullParameter(list, "args");
            final boolean equals = s.equals("");
            final SigmobNativeView view = this.view;
            final AdBridge bridge = this.bridge;
            if (equals) {
               // The ad is expected as the first element of a list that is itself the first
               // argument. Any other shape, an empty list or a null element leaves o2 null and
               // reports no_fill: args [[ad]] dispatches ad, while [] or [[]] give no_fill.
               final Object firstOrNull = CollectionsKt.firstOrNull(list);
               List list2;
               if (firstOrNull instanceof List) {
                  list2 = (List)firstOrNull;
               }
               else {
                  list2 = null;
               }
               Object o2;
               if (list2 != null) {
                  o2 = CollectionsKt.firstOrNull(list2);
               }
               else {
                  o2 = null;
               }
               if (o2 == null) {
                  view.sendEvent("error", MapsKt.mapOf(new Pair[] { new Pair("code", "no_fill"), new Pair("message", "Sigmob returned no native ad") }));
               }
               else {
                  // The ad is not handled on the callback's thread; it is passed with the view to
                  // a DispatchTask posted on the bridge activity's UI thread.
                  bridge.activity.runOnUiThread(new DispatchTask(view, o2, 11));
               }
            }
            else if (s.equals("")) {
               view.sendEvent("error", AdBridge.buildErrorMap(bridge, CollectionsKt.firstOrNull(list), "Sigmob native load failed"));
            }
            return null;
         }
         case 1: {
            final String s2 = (String)o;
            final List list3 = (List)obj;
            Intrinsics.checkNotNullParameter(s2, "name");
            Intrinsics.checkNotNullParameter(list3, "args");
            final int hashCode = s2.hashCode();
            final Map empty = MapsKt.emptyMap();
            final SigmobNativeView view = this.view;
            // The precomputed string hash codes preselect a branch and equals confirms it, so a
            // name with a colliding hash still needs an exact match; names matching no branch send
            // nothing.
            if (hashCode != -717238178) {
               if (hashCode != 159970502) {
                  if (hashCode == 1452342117 && s2.equals("onAdClicked")) {
                     view.sendEvent("click", empty);
                  }
               }
               else if (s2.equals("")) {
                  final Object error = CollectionsKt.firstOrNull(list3);
                  view.sendEvent("error", AdBridge.buildErrorMap(this.bridge, error, "Sigmob native display failed"));
               }
            }
            else if (s2.equals("onAdExposed")) {
               view.sendEvent("impression", empty);
            }
            return null;
         }
         default: {
            final String s3 = (String)o;
            final List list4 = (List)obj;
            Intrinsics.checkNotNullParameter(s3, "name");
            Intrinsics.checkNotNullParameter(list4, "args");
            if (s3.equals("onSelected")) {
               // Index 2 is read with getOrNull, so a two-element argument list gives null and
               // still reaches the dispatch; the task receives the whole list, not just that
               // element.
               final Object orNull = CollectionsKt.getOrNull(list4, 2);
               // Only an explicit false skips the dispatch
               if (!Intrinsics.areEqual(orNull instanceof Boolean ? (Boolean)orNull : null, Boolean.FALSE)) {
                  this.bridge.activity.runOnUiThread(new DispatchTask(this.view, list4, 12));
               }
            }
            return null;
         }
      }
   }
}
