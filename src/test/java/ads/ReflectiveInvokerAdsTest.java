/*
 * Covers the call-by-name helpers in ReflectiveInvoker and ReflectionBridge: instance and static
 * calls with boxed arguments matched to primitive parameters, and the error messages when nothing
 * matches. It also covers destroying an ad's mediation manager, and proxies whose calls go to a
 * `(name, args)` handler with identity equals and hash and a prefixed toString.
 */
package ads;

import static org.junit.Assert.*;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import kotlin.jvm.functions.Function2;

import java.util.*;

import org.junit.Test;

public class ReflectiveInvokerAdsTest {
    final List<Object> calls = new ArrayList<>();
    final Function2 handler = (name, args) -> {
        calls.add(name + "" + args);
        return null;
    };

    @Test
    public void invokerCallsByNameAndBoxedArguments() throws Exception {
        // The boxed Integer matches `substring(int)`, so "abc" from index 1 gives "bc".
        assertEquals("bc", ReflectiveInvoker.invokeInstance("abc", "substring", 1));
        assertEquals(7, ReflectiveInvoker.invokeStatic(Integer.class, "valueOf", "7"));
        // A boxed Character matches `valueOf(char)`.
        assertEquals("x", ReflectiveInvoker.invokeStatic(String.class, "valueOf", 'x'));
        try {
            // A Long matches no overload, and the message gives the method name and the argument
            // count.
            ReflectiveInvoker.invokeInstance("abc", "substring", 1L);
            throw new AssertionError();
        } catch (Exception e) {
            assertEquals("substring(1 args)", e.getMessage());
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(new AdSlot());
        ReflectiveInvoker.destroyMediationManager(ad);
        // An object with no mediation manager is ignored, with nothing thrown.
        ReflectiveInvoker.destroyMediationManager("no manager");
        assertTrue(ad.mediationManager.destroyed);
    }

    @Test
    public void bridgeCallsByNameAndStatics() throws Exception {
        assertEquals("bc", ReflectionBridge.invokeMethod("abc", "substring", 1));
        // Static calls are looked up by name on S4.c_2; this call sets its `personalAd` flag.
        ReflectionBridge.invokeStatic("setPersonalAd", null, true);
        assertTrue(S4.c_2.personalAd);
        try {
            ReflectionBridge.invokeStatic("missing");
            throw new AssertionError();
        } catch (NoSuchMethodException e) {
            // The message names the class and the method that was not found.
            assertEquals("S4.c_2.missing", e.getMessage());
        }
    }

    @Test
    public void proxiesForwardCallsByName() {
        Runnable gromore = (Runnable) ReflectiveInvoker.createProxy("java.lang.Runnable", handler);
        Runnable uniAd = (Runnable) ReflectionBridge.createProxy("java.lang.Runnable", handler);
        gromore.run();
        uniAd.run();
        assertEquals(Arrays.asList("run[]", "run[]"), calls);
        // equals and hashCode are answered by the proxy itself: identity and the identity hash.
        assertTrue(gromore.equals(gromore) && gromore.hashCode() == System.identityHashCode(gromore));
        assertTrue(gromore.toString().startsWith("SonarGroMoreProxy(java.lang.Runnable"));
        // Only the toString prefix tells a proxy from one class apart from a proxy from the other.
        assertTrue(uniAd.toString().startsWith("SonarUniAdProxy(java.lang.Runnable"));
    }
}
