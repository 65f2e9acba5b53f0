/*
 * Calls a no-argument method, named by the input string, on the stored target through
 * AdBridge.invokeMethodSafely and returns the result's text, or null when the result is null or
 * blank. Both modes run identical steps, so the mode value does not change the outcome.
 */
package ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReflectStringGetter implements Function1 {
   public final AdBridge bridge;
   public final Object target;
   public final int mode;

   public ReflectStringGetter(final AdBridge bridge, final Object target, final int mode) {
      this.mode = mode;
      this.bridge = bridge;
      this.target = target;
   }

   @Override
   public final Object invoke(final Object o) {
      switch (this.mode) {
         case 0: {
            final String s = (String)o;
            Intrinsics.checkNotNullParameter(s, "");
            final Object invokeMethodSafely = AdBridge.invokeMethodSafely(this.target, s, new Object[0]);
            if (invokeMethodSafely != null) {
               final String string = invokeMethodSafely.toString();
               // Blank means empty or whitespace-only per Kotlin isBlank, so a result whose text
               // is "  " returns null just like a missing value.
               if (string != null && !StringsKt.isBlank(string)) {
                  return string;
               }
            }
            return null;
         }
         default: {
            final String s2 = (String)o;
            Intrinsics.checkNotNullParameter(s2, "");
            final Object invokeMethodSafely2 = AdBridge.invokeMethodSafely(this.target, s2, new Object[0]);
            if (invokeMethodSafely2 != null) {
               final String string2 = invokeMethodSafely2.toString();
               if (string2 != null && !StringsKt.isBlank(string2)) {
                  return string2;
               }
            }
            return null;
         }
      }
   }
}
