/*
 * Exercises AdBridge's reflection helpers: creating objects and calling methods by name with boxed
 * arguments, and the argument-matching rule behind both. It also covers listener proxies that
 * forward every interface call to a `(name, args)` handler, and the error map built from an ad
 * error object.
 */
package ads;

import static org.junit.Assert.*;

import com.sigmob.windad.WindAdError;

import kotlin.jvm.functions.Function2;

import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import org.junit.Test;

public class AdBridgeAdsTest {
    final List<Object> calls = new ArrayList<>();
    /**
     * Null arguments are enough here, because proxies and error maps need none of the bridge's
     * other state.
     */
    final AdBridge bridge = new AdBridge(null, null);

    @Test
    public void createsAndInvokesByNameAndArguments() throws Exception {
        Object builder = AdBridge.createInstance("java.lang.StringBuilder", "ab");
        // The boxed `true` must match the primitive boolean in `insert(int, boolean)`, so
        // inserting at 0 into "ab" gives "trueab".
        AdBridge.invokeMethod(builder, "insert", 0, true);
        assertEquals("trueab", builder.toString());
        // The safe form returns null both when no method matches and when the call itself throws,
        // here `charAt(99)` on a two-character builder.
        assertNull(AdBridge.invokeMethodSafely(builder, "missing"));
        assertNull(AdBridge.invokeMethodSafely(builder, "charAt", 99));
        try {
            // The plain form throws instead, with the message built as class name, a dot, then
            // method name.
            AdBridge.invokeMethod(builder, "missing");
            throw new AssertionError();
        } catch (Exception e) {
            assertEquals("java.lang.StringBuilder.missing", e.getMessage());
        }
        // A null argument is accepted even for a primitive `int` parameter; the String matches its
        // own type.
        assertTrue(AdBridge.matchesArgs(new Class[] {int.class, String.class}, new Object[] {null, "x"}));
        // There is no widening: a Long does not match `int`.
        assertFalse(AdBridge.matchesArgs(new Class[] {int.class}, new Object[] {5L}));
        // A boxed Short is rejected for `short`, so this primitive is not paired with its box.
        assertFalse(AdBridge.matchesArgs(new Class[] {short.class}, new Object[] {(short) 1}));
    }

    @Test
    public void listenerProxyForwardsCallsAndAnswersDefaults() {
        // Records each forwarded call as the method name followed by the argument list, and
        // returns null.
        Function2 handler = (name, args) -> {
            calls.add(name + "" + args);
            return null;
        };
        IntSupplier ints = (IntSupplier) bridge.createListenerProxy("java.util.function.IntSupplier", handler);
        // A null handler result is turned into the return type's default: 0 for int, false for
        // boolean.
        assertEquals(0, ints.getAsInt());
        assertFalse(((BooleanSupplier) bridge.createListenerProxy("java.util.function.BooleanSupplier", handler)).getAsBoolean());
        assertEquals(Arrays.asList("getAsInt[]", "getAsBoolean[]"), calls);
        // equals, hashCode and toString are answered by the proxy itself, not passed to the
        // handler: equality is identity, the hash is the identity hash, and the text starts with a
        // fixed prefix and the interface name.
        assertTrue(ints.equals(ints) && !ints.equals(handler));
        assertEquals(System.identityHashCode(ints), ints.hashCode());
        assertTrue(ints.toString().startsWith("SonarSigmobProxy(java.util.function.IntSupplier"));
        // A non-null handler result is returned as is.
        assertEquals(7, ((IntSupplier) bridge.createListenerProxy("java.util.function.IntSupplier", (name, args) -> 7)).getAsInt());
    }

    @Test
    public void errorMapTakesGettersThenTextThenFallback() {
        // A null error gives code `unknown`, the fallback message and no `raw` entry.
        assertEquals(Map.of("code", "unknown", "message", "failed"), AdBridge.buildErrorMap(bridge, null, "failed"));
        // An error with code and message getters gives those values, and `raw` joins them as `5:
        // no fill`.
        assertEquals(Map.of("code", "5", "message", "no fill", "raw", "5: no fill"), AdBridge.buildErrorMap(bridge, new WindAdError(5, "no fill"), "failed"));
        // An object with no such getters falls back to its text, which serves as both message and
        // raw.
        assertEquals(Map.of("code", "unknown", "message", "timeout", "raw", "timeout"), AdBridge.buildErrorMap(bridge, new StringBuilder("timeout"), "failed"));
        // Blank text still goes into `raw`, but the message falls back to the given default.
        assertEquals(Map.of("code", "unknown", "message", "failed", "raw", " "), AdBridge.buildErrorMap(bridge, new StringBuilder(" "), "failed"));
    }
}
