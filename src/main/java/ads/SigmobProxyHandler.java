/*
 * Backs a dynamic proxy for an SDK listener interface. Object's hashCode, equals and toString are
 * answered locally from identity and the label, and every other call is forwarded to the Function2
 * handler as a method name plus an argument list. When the handler returns null, a zero or false
 * is returned for primitive return types, because a proxy returning null there throws on unboxing.
 */
package ads;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SigmobProxyHandler implements InvocationHandler {
   public final String label;
   public final Function2 handler;
   public final AdBridge bridge;

   public SigmobProxyHandler(final String label, final Function2 handler, final AdBridge bridge) {
      this.label = label;
      this.handler = handler;
      this.bridge = bridge;
   }

   @Override
   public final Object invoke(final Object o, final Method method, final Object[] array) {
      final String name = method.getName();
      // The labeled block sends any other name, and any name that only shares one of these hash
      // codes, on to the handler.
      objectMethods: {
         if (name == null) {
            break objectMethods;
         }
         switch (name.hashCode()) {
            default: {
               break objectMethods;
            }
            case 147696667: {
               if (!name.equals("hashCode")) {
                  break objectMethods;
               }
               return System.identityHashCode(o);
            }
            case -1295482945: {
               if (!name.equals("equals")) {
                  break objectMethods;
               }
               boolean b = false;
               // Equality is identity with the first argument, so a proxy equals only itself; a
               // null or empty argument array compares against null.
               if (o == ((array != null) ? ArraysKt.firstOrNull(array) : null)) {
                  b = true;
               }
               return b;
            }
            case -1776922004: {
               if (name.equals("toString")) {
                  return new StringBuilder("SonarSigmobProxy(").append(this.label).append("").toString();
               }
               break;
            }
         }
      }
      final String name2 = method.getName();
      Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
      List list;
      // A no-argument call arrives with a null array, which becomes an empty list so handlers
      // always receive a list.
      if (array != null) {
         list = ArraysKt.asList(array);
      }
      else {
         list = CollectionsKt.emptyList();
      }
      // A non-null result is returned unchanged, so it must match the interface method's return
      // type.
      final Object result = this.handler.invoke(name2, list);
      if (result != null) {
         return result;
      }
      // Unhandled calls fall back to a default value for primitive return types
      final Class<?> returnType = method.getReturnType();
      Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
      if (Intrinsics.areEqual(returnType, Boolean.TYPE)) {
         return Boolean.FALSE;
      }
      if (Intrinsics.areEqual(returnType, Integer.TYPE)) {
         return 0;
      }
      if (Intrinsics.areEqual(returnType, Short.TYPE)) {
         return (short) 0;
      }
      if (Intrinsics.areEqual(returnType, Byte.TYPE)) {
         return (byte) 0;
      }
      if (Intrinsics.areEqual(returnType, Long.TYPE)) {
         return 0L;
      }
      if (Intrinsics.areEqual(returnType, Float.TYPE)) {
         return 0.0f;
      }
      if (Intrinsics.areEqual(returnType, Double.TYPE)) {
         return 0.0;
      }
      return null;
   }
}
