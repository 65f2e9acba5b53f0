/*
 * Bridges a MainActivity to an ad SDK through reflection and keeps one request's state in its
 * fields. startLoad and destroyAd each take an AtomicBoolean, and only the first of them to flip a
 * given flag resets state and posts a task to the UI thread. The static helpers pick a public
 * constructor or method by name and by the runtime types of the arguments via matchesArgs, then
 * invoke it. createListenerProxy makes dynamic-proxy listeners, and buildErrorMap turns any error
 * object into a code, message and raw map.
 */
package ads;

import cn.coleai.sonar.MainActivity;

import com.sigmob.windad.WindAds;

import dispatch.DispatchTask;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdBridge {
    public final MainActivity activity;
    public final N5.p listener;
    public Object adObject;
    public String errorMessage = "";
    public boolean loading;
    public boolean shown;
    public final ArrayList events = new ArrayList();

    public AdBridge(MainActivity activity, N5.p methodChannel) {
        this.activity = activity;
        this.listener = methodChannel;
    }

    /**
     * This runs at most once per flag: a repeat call, or a call after destroyAd has used the same
     * flag, returns at once. The fields and events are reset on the calling thread before the task
     * is posted to the UI thread.
     */
    public final void startLoad(AtomicBoolean settled, I4.i result, String value) {
        if (!settled.compareAndSet(false, true)) {
            return;
        }
        loading = false;
        errorMessage = "";
        shown = false;
        events.clear();
        activity.runOnUiThread(new DispatchTask(result, value, 10));
    }

    /**
     * adObject is cleared first. destroy goes through invokeMethodSafely, so a missing or throwing
     * destroy is ignored and the error is still posted. ad must be non-null because its class is
     * looked up.
     */
    public final void destroyAd(AtomicBoolean settled, I4.i result, Object ad, String code, String message) {
        if (!settled.compareAndSet(false, true)) {
            return;
        }
        adObject = null;
        invokeMethodSafely(ad, "destroy");
        activity.runOnUiThread(new ErrorNotifier(result, code, message, 1));
    }


    /**
     * Takes the first public constructor that matchesArgs accepts, in the order getConstructors
     * returns them, which Java leaves unspecified. Example: args ("id", 3) fit a (String, int)
     * constructor because the int parameter is checked as Integer.
     */
    public static Object createInstance(String className, Object... args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Constructor<?>[] constructors = Class.forName(className).getConstructors();
        Constructor<?> constructor = null;
        int length = constructors.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            Constructor<?> candidate = constructors[index];
            Class<?>[] parameterTypes = candidate.getParameterTypes();
            if (matchesArgs(parameterTypes, args)) {
                constructor = candidate;
                break;
            }
            index++;
        }
        if (constructor == null) {
            throw new NoSuchMethodException(className + " constructor");
        }

        return constructor.newInstance(Arrays.copyOf(args, args.length));
    }

    /**
     * Every failure leaves through rethrow unchanged. An exception thrown by the target method
     * therefore arrives wrapped in InvocationTargetException and is not declared.
     */
    public static Object invokeMethod(Object target, String name, Object... args) {
        try {
            Method[] methods = target.getClass().getMethods();
            Method method = findMethod(methods, name, args);
            if (method == null) {
                throw new NoSuchMethodException(target.getClass().getName() + "." + name);
            }
            return method.invoke(target, Arrays.copyOf(args, args.length));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null in three cases that look the same to the caller: no matching method, a call
     * that throws, and a void or null-returning method.
     */
    public static Object invokeMethodSafely(Object target, String name, Object... args) {
        Method[] methods = target.getClass().getMethods();
        Method method = findMethod(methods, name, args);
        if (method == null) {
            return null;
        }
        Object outcome;
        try {
            outcome = method.invoke(target, Arrays.copyOf(args, args.length));
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        // A failed invocation yields null
        return !(outcome instanceof Result.Failure) ? outcome : null;
    }

    /**
     * The method is invoked with a null receiver, so only a static sharedAds overload can succeed.
     * Failures surface as the declared checked exceptions.
     */
    public static Object invokeSharedAds(Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method[] methods = WindAds.class.getMethods();
        Method method = findMethod(methods, "sharedAds", args);
        if (method != null) {
            return method.invoke(null, Arrays.copyOf(args, args.length));
        }
        throw new NoSuchMethodException(WindAds.class.getName() + ".sharedAds");
    }

    /**
     * The first match in array order wins, so among compatible overloads the array order decides
     * which one is used.
     */
    public static Method findMethod(Method[] methods, String name, Object[] args) {
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), name)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (matchesArgs(parameterTypes, args)) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Arity must match, and a null argument fits any parameter type. boolean, int, long, float and
     * double parameters are compared as their wrapper classes, since every element of args is an
     * object. char, byte and short parameters are not mapped, so no argument matches them. There
     * is no widening either, so an Integer fails a long parameter.
     */
    public static boolean matchesArgs(Class[] parameterTypes, Object[] args) {
        if (parameterTypes.length != args.length) {
            return false;
        }
        Iterable indices = ArraysKt.getIndices(parameterTypes);
        if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
            return true;
        }
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            Object arg = args[index];
            if (arg != null) {
                Class cls = parameterTypes[index];
                if (Intrinsics.areEqual(cls, Boolean.TYPE)) {
                    cls = Boolean.class;
                } else if (Intrinsics.areEqual(cls, Integer.TYPE)) {
                    cls = Integer.class;
                } else if (Intrinsics.areEqual(cls, Long.TYPE)) {
                    cls = Long.class;
                } else if (Intrinsics.areEqual(cls, Float.TYPE)) {
                    cls = Float.class;
                } else if (Intrinsics.areEqual(cls, Double.TYPE)) {
                    cls = Double.class;
                }
                if (!cls.isAssignableFrom(arg.getClass())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The proxy is created in the interface's own class loader, and each call on it goes to a
     * SigmobProxyHandler that holds handler and this bridge. An unknown class name or a class that
     * is not an interface leaves through rethrow.
     */
    public final Object createListenerProxy(String className, Function2 handler) {
        try {
            Class<?> cls = Class.forName(className);
            ClassLoader classLoader = cls.getClassLoader();
            Class<?>[] interfaces = {cls};
            return Proxy.newProxyInstance(classLoader, interfaces, new SigmobProxyHandler(className, handler, this));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws thrown unchanged as an unchecked T, so checked exceptions pass through without being
     * declared or wrapped. It never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A null error gives only code unknown and the caller's message, with no raw key. Otherwise
     * the message falls back first to a non-blank toString, then to the caller's message. raw is
     * always toString.
     */
    public static final Map buildErrorMap(AdBridge bridge, Object error, String message) {
        String code = "unknown";
        if (error == null) {
            return MapsKt.mapOf(new Pair("code", "unknown"), new Pair("message", message));
        }
        // First non-null value returned by one of the code getters
        Iterator codeIterator = SequencesKt.filterNot(SequencesKt.map(ArraysKt.asSequence(new String[]{"getErrorCode", "getCode"}),
                new ReflectStringGetter(bridge, error, 0)), new U5.a_2(7)).iterator();
        // The sequence is lazy, so getCode is tried only when getErrorCode yields nothing that
        // passes the filter.
        String foundCode = (String) (!codeIterator.hasNext() ? null : codeIterator.next());
        if (foundCode != null) {
            code = foundCode;
        }
        // First non-null value returned by one of the message getters
        Iterator messageIterator = SequencesKt.filterNot(SequencesKt.map(ArraysKt.asSequence(new String[]{"getMessage", "getErrorMessage"}),
                new ReflectStringGetter(bridge, error, 1)), new U5.a_2(7)).iterator();
        String foundMessage = (String) (!messageIterator.hasNext() ? null : messageIterator.next());
        if (foundMessage == null) {
            String text = error.toString();
            String nonBlank = null;
            if (!StringsKt.isBlank(text)) {
                nonBlank = text;
            }
            if (nonBlank != null) {
                message = nonBlank;
            }
        } else {
            message = foundMessage;
        }
        return MapsKt.mapOf(new Pair("code", code), new Pair("message", message), new Pair("raw", error.toString()));
    }
}
