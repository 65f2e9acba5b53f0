/*
 * Provides reflective helpers that call public methods by name and build interface proxies. It
 * also provides an instance whose connected flag, when it changes while active is set, queues
 * tasks on two C_2 handlers. invokeInstance and invokeStatic pick their overload through
 * findMatchingMethod, and checked exceptions escape unchecked through sneakyThrow. The handler
 * fields are cast to C_2 only in updateState and updateStateAlt.
 */
package ads;

import android.content.Context;
import android.os.Looper;

import c0.C_2;
import c0.F_2;
import c0.G_2;

import cn.coleai.sonar.MainActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReflectiveInvoker {
    public final int mode;
    public final Object mainHandler;
    public final Object context;
    public Object backgroundHandler;
    public boolean active;
    public boolean connected;

    /**
     * Mode 0 keeps the activity as context and fills the two handler fields with a String and an
     * ArrayList rather than C_2 objects.
     */
    public ReflectiveInvoker(MainActivity activity) {
        mode = 0;
        context = activity;
        backgroundHandler = "";
        mainHandler = new ArrayList<>();
    }

    /**
     * Mode 2 differs from every other mode only in passing 26 instead of 25 to P0.b_2.
     * backgroundHandler is built on looper and mainHandler on the main looper, both through
     * clock.a.
     */
    public ReflectiveInvoker(Context context, Looper looper, c0.A clock, int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                this.context = new P0.b_2(context.getApplicationContext(), 26);
                backgroundHandler = clock.a(looper, null);
                mainHandler = clock.a(Looper.getMainLooper(), null);
                return;
            default:
                this.context = new P0.b_2(context.getApplicationContext(), 25);
                backgroundHandler = clock.a(looper, null);
                mainHandler = clock.a(Looper.getMainLooper(), null);
                return;
        }
    }

    /**
     * Repeated calls with the same value do nothing. While active is set, mode 1 goes to
     * updateState and any other mode to updateStateAlt, always with true for active.
     */
    public void setConnected(boolean value) {
        if (connected != value) {
            connected = value;
            if (active) {
                if (mode == 1) {
                    updateState(true, value);
                } else {
                    updateStateAlt(true, value);
                }
            }
        }
    }

    public void updateState(boolean active, boolean connected) {
        // This branch is taken unless both arguments are true; the parameters shadow the fields,
        // which are left unchanged. One fresh AtomicBoolean, starting true, goes both to the
        // DispatchTask posted on mainHandler's a with a 1000 ms delay and to the G_2 queued on
        // backgroundHandler, so both tasks see the same flag. When both arguments are true, only
        // F_2 is queued.
        if ((active && connected) ^ true) {
            AtomicBoolean guarded = new AtomicBoolean(true);
            ((C_2) mainHandler).a.postDelayed(
                new dispatch.DispatchTask(this, guarded, 24), 1000L);
            ((C_2) backgroundHandler).c(new G_2(this, guarded, active, connected, 0));
            return;
        }
        ((C_2) backgroundHandler).c(new F_2(this, active, connected, 0));
    }

    /**
     * Mirrors updateState but passes 26 instead of 24 to DispatchTask and 1 instead of 0 to G_2 and F_2.
     */
    public void updateStateAlt(boolean active, boolean connected) {
        if ((active && connected) ^ true) {
            AtomicBoolean guarded = new AtomicBoolean(true);
            ((C_2) mainHandler).a.postDelayed(
                new dispatch.DispatchTask(this, guarded, 26), 1000L);
            ((C_2) backgroundHandler).c(new G_2(this, guarded, active, connected, 1));
            return;
        }
        ((C_2) backgroundHandler).c(new F_2(this, active, connected, 1));
    }

    public static Object invokeInstance(Object receiver, String name, Object... args) {
        try {
            // Only public methods are searched, inherited ones included. Any Throwable is rethrown
            // as it is through sneakyThrow, including an InvocationTargetException that wraps the
            // callee's exception.
            return findMatchingMethod(receiver.getClass().getMethods(), name, args)
                .invoke(receiver, Arrays.copyOf(args, args.length));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static Object invokeStatic(Class receiverClass, String name, Object... args)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The null receiver means the matched method has to be static.
        return findMatchingMethod(receiverClass.getMethods(), name, args).invoke(null, Arrays.copyOf(args, args.length));
    }

    /**
     * Returns the first method, in getMethods order (which the JDK leaves unspecified), whose name
     * and arity match and where each non-null argument is an instance of its parameter type;
     * primitives are compared through their wrappers. Nothing widens: an argument 5 arrives as an
     * Integer, so f(int) matches but f(long) does not. A null argument fits any parameter. With no
     * match, the exception message reads, for example, destroy(0 args).
     */
    public static Method findMatchingMethod(Method[] methods, String name, Object[] args) throws NoSuchMethodException {
        Method match = null;
        for (Method candidate : methods) {
            if (!(Intrinsics.areEqual(candidate.getName(), name)
                && candidate.getParameterTypes().length == args.length)) {
                continue;
            }
            Class<?>[] parameters = candidate.getParameterTypes();
            Intrinsics.checkNotNullExpressionValue(parameters, "getParameterTypes(...)");
            int count = Math.min(parameters.length, args.length);
            List<Pair> pairs = new ArrayList<Pair>(count);
            for (int i = 0; i < count; i++) {
                pairs.add(new Pair(parameters[i], args[i]));
            }
            boolean compatible = true;
            for (Pair pair : pairs) {
                Class<?> expected = (Class<?>) pair.getFirst();
                Object arg = pair.getSecond();
                if (arg == null) {
                    continue;
                }
                // Primitive parameters accept arguments of their wrapper type.
                Class<?> boxed;
                if (expected.equals(Boolean.TYPE)) {
                    boxed = Boolean.class;
                } else if (expected.equals(Integer.TYPE)) {
                    boxed = Integer.class;
                } else if (expected.equals(Long.TYPE)) {
                    boxed = Long.class;
                } else if (expected.equals(Float.TYPE)) {
                    boxed = Float.class;
                } else if (expected.equals(Double.TYPE)) {
                    boxed = Double.class;
                } else if (expected.equals(Short.TYPE)) {
                    boxed = Short.class;
                } else if (expected.equals(Byte.TYPE)) {
                    boxed = Byte.class;
                } else if (expected.equals(Character.TYPE)) {
                    boxed = Character.class;
                } else {
                    boxed = expected;
                }
                if (!boxed.isAssignableFrom(arg.getClass())) {
                    compatible = false;
                    break;
                }
            }
            if (compatible) {
                match = candidate;
                break;
            }
        }
        if (match == null) {
            throw new NoSuchMethodException(name + "(" + args.length + " args)");
        }
        return match;
    }

    public static Object createProxy(String className, Function2 handlerFactory) {
        try {
            Class<?> contract = Class.forName(className);
            // className must name an interface for Proxy.newProxyInstance. Failures here or in
            // Class.forName are rethrown unchecked, and calls on the proxy go to an AdProxyHandler
            // built from className and handlerFactory.
            return Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[] { contract },
                new AdProxyHandler(className, handlerFactory, 0));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Calls getMediationManager, then destroy on its result. A null controller or a null manager
     * stops early, and every Throwable is swallowed, so nothing propagates to the caller.
     */
    public static void destroyMediationManager(Object platformController) {
        Object manager = null;
        try {
            if (platformController != null) {
                manager = invokeInstance(platformController, "getMediationManager");
            }
            if (manager != null) {
                invokeInstance(manager, "destroy");
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The cast to T is erased, so a checked exception leaves without a throws clause. Nothing is
     * ever returned; the RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
