/*
 * Serves several roles, each chosen by the constructor used: sending JavaScript callbacks through
 * a weakly held R1.r_2, wrapping another E0.r_2, acting as a handle on one e3.c_2 entry, holding
 * spatializer state, and acting as the bridge PlatformAdView uses to post events through
 * MainActivity. The three Object fields change type with the constructor, so each method only
 * works on an instance built for its role. The static helpers choose a public method by name and
 * argument types, invoke it, and rethrow any failure unchecked. They also create interface proxies
 * whose calls are routed to a Function2.
 */
package ads;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.coleai.sonar.MainActivity;

import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

/* Reflection helpers for the ad SDKs; the same class also serves as a JS callback, track output, editor and spatializer holder. */
public final class ReflectionBridge implements E0.r_2 {
    public Object slot;
    public final Object arg;
    public final Object target;
    /**
     * One-way flag whose meaning depends on the role: the JavaScript callback was sent, M saw a
     * non-type-3 request, the spatializer reported an immersive level, or the initialized check
     * that PlatformAdView reads.
     */
    public boolean notified;

    public ReflectionBridge(R1.r_2 app, String callbackKey, String callbackId) {
        this.notified = false;
        WeakReference weakReference = new WeakReference(app);
        this.target = weakReference;
        this.slot = callbackKey;
        this.arg = callbackId;
    }

    public void callBackToJs(JSONObject data) {
        String from;
        // Only the first call sends anything. The flag is set only after the weak reference
        // resolves, so a call made after the app was collected leaves it unset.
        if (this.notified) {
            return;
        }
        WeakReference weakReference = (WeakReference) this.target;
        R1.r_2 app = (R1.r_2) (weakReference == null ? null : weakReference.get());
        if (app == null) return;
        this.notified = true;
        String str = (String) this.arg;
        String cb = null;
        if (!TextUtils.isEmpty(str)) {
            // Single quotes are stripped from both the callback id and the JSON because each is
            // embedded in a single-quoted JavaScript string; for example {"a":"it's"} becomes
            // {"a":"its"}.
            cb = str.replace("'", "");
        }
        if (cb == null) {
            cb = "";
        }
        String str2 = data.toString();
        if (!TextUtils.isEmpty(str2)) {
            from = str2.replace("'", "");
        } else {
            from = "";
        }
        app.b("javascript:window.AlipayJSBridge.callBackFromNativeFunc('" + cb + "','" + from + "');");
    }

    @Override
    public void p() {
        ((E0.r_2) this.target).p();
        // Once a non-type-3 request has been seen, each cached wrapper gets its i field set to
        // true after the wrapped p() call.
        if (this.notified) {
            for (int i = 0; i < ((SparseArray) this.slot).size(); i++) {
                ((b1.o_2) ((SparseArray) this.slot).valueAt(i)).i = true;
            }
        }
    }

    @Override
    public E0.K_2 M(int id, int type) {
        E0.r_2 output = (E0.r_2) this.target;
        // Type 3 requests are wrapped and cached per id, so a repeated id returns the same
        // wrapper. Any other type passes straight through and sets notified.
        if (type != 3) {
            this.notified = true;
            return output.M(id, type);
        }
        SparseArray<b1.o_2> sparseArray = (SparseArray) this.slot;
        b1.o_2 wrapped = sparseArray.get(id);
        if (wrapped != null) {
            return wrapped;
        }
        b1.o_2 wrapped2 = new b1.o_2(output.M(id, type), (b1.k_2) this.arg);
        sparseArray.put(id, wrapped2);
        return wrapped2;
    }

    @Override
    public void t(E0.C_2 callback) {
        ((E0.r_2) this.target).t(callback);
    }

    public void resetState() {
        if (!this.notified) {
            return;
        }
        // Posts a task to the c0.C_2 held in slot and then clears the flag; does nothing when the
        // flag is already false.
        C0.c_2 task = new C0.c_2(this, 13);
        ((c0.C_2) this.slot).c(task);
        this.notified = false;
    }

    public void abort() throws IOException {
        e3.c_2.a((e3.c_2) this.slot, this, false);
    }

    public File getFile() {
        File result;
        e3.c_2 cache = (e3.c_2) this.slot;
        synchronized (cache) {
            e3.b_2 entry = (e3.b_2) this.target;
            // Throws when the entry no longer points back at this handle.
            if (entry.f != this) {
                throw new IllegalStateException();
            }
            // The boolean array exists only when entry.e was false at construction, and this write
            // happens only when entry.e is false now.
            if (!entry.e) {
                ((boolean[]) this.arg)[0] = true;
            }
            result = entry.d[0];
            ((e3.c_2) this.slot).a.mkdirs();
        }
        return result;
    }

    public ReflectionBridge(E0.r_2 host, b1.k_2 surfaceFactory) {
        this.target = host;
        this.arg = surfaceFactory;
        this.slot = new SparseArray<b1.o_2>();
    }

    public ReflectionBridge(Context context, z0.p listener, Boolean enable) {
        AudioManager m = context == null ? null : com.google.android.gms.internal.play_billing.j_2.r(context);
        // With no context or audio manager, or when enable is true, every field is null and no
        // listener is registered.
        if (m == null || (enable != null && enable.booleanValue())) {
            this.target = null;
            this.notified = false;
            this.arg = null;
            this.slot = null;
            return;
        }
        Spatializer spatializer = m.getSpatializer();
        this.target = spatializer;
        // Records whether the device reports an immersive level other than none as the initial
        // notified value.
        this.notified = spatializer.getImmersiveAudioLevel() != 0;
        z0.k_2 audioStateHolder = new z0.k_2(listener);
        this.slot = audioStateHolder;
        Looper looper = Looper.myLooper();
        // Must be constructed on a thread that has a Looper; otherwise requireNonNull throws
        // NullPointerException.
        Handler handler = new Handler(Objects.requireNonNull(looper));
        this.arg = handler;
        spatializer.addOnSpatializerStateChangedListener(new g0.y_2(handler, 1), audioStateHolder);
    }

    public ReflectionBridge(MainActivity app, N5.p channel) {
        Intrinsics.checkNotNullParameter(app, "activity");
        this.target = app;
        this.arg = channel;
        this.slot = "";
    }

    public ReflectionBridge(Context context, Looper looper, Looper looper2, g0.u_2 taskQueue, c0.A handlerFactory) {
        this.target = context.getApplicationContext();
        this.slot = handlerFactory.a(looper, null);
        this.arg = new a0.a_2(this, handlerFactory.a(looper2, null), taskQueue);
    }

    public ReflectionBridge(C3.i context, v3.d_2 connection) {
        this.slot = new v3.f_2(this);
        this.arg = context;
        this.target = connection;
    }

    public ReflectionBridge(e3.c_2 cache, e3.b_2 entry) {
        this.slot = cache;
        this.target = entry;
        this.arg = entry.e ? null : new boolean[((e3.c_2) this.slot).g];
    }

    /** Returns the first method with the given name whose parameter types accept every non-null argument. */
    public static Method findMethod(Method[] methods, String name, Object[] args) {
        candidates:
        for (Method method : methods) {
            // A candidate must match both the name and the parameter count. The first match in
            // getMethods order wins, and the JDK leaves that order unspecified.
            if (Intrinsics.areEqual(method.getName(), name) && method.getParameterTypes().length == args.length) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                Iterable indices = ArraysKt.getIndices(parameterTypes);
                if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                    Iterator it = indices.iterator();
                    while (it.hasNext()) {
                        int i = ((IntIterator) it).nextInt();
                        Object obj = args[i];
                        // A null argument matches any parameter. A non-null argument must fit its
                        // parameter type, with primitive boolean, int, long, float and double
                        // swapped for their wrappers because boxed arguments never match a
                        // primitive class. Example: invokeMethod(builder, "count", 1) passes an
                        // Integer, which matches count(int) once int maps to Integer.
                        if (obj != null) {
                            Class<?> type = method.getParameterTypes()[i];
                            Intrinsics.checkNotNullExpressionValue(type, "get(...)");
                            if (type.equals(Boolean.TYPE)) {
                                type = Boolean.class;
                            } else if (type.equals(Integer.TYPE)) {
                                type = Integer.class;
                            } else if (type.equals(Long.TYPE)) {
                                type = Long.class;
                            } else if (type.equals(Float.TYPE)) {
                                type = Float.class;
                            } else if (type.equals(Double.TYPE)) {
                                type = Double.class;
                            }
                            if (!type.isAssignableFrom(obj.getClass())) {
                                continue candidates;
                            }
                        }
                    }
                    return method;
                }
                return method;
            }
        }
        return null;
    }

    public static Object invokeMethod(Object target, String name, Object... args) {
        try {
            Method[] methods = target.getClass().getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
            Method method = findMethod(methods, name, args);
            if (method != null) {
                // getMethods sees only public methods, inherited ones included, and args is copied
                // before it is passed on.
                return method.invoke(target, Arrays.copyOf(args, args.length));
            }
            throw new NoSuchMethodException(target.getClass().getName() + "." + name);
        } catch (Throwable th) {
            // Any failure, including NoSuchMethodException or an InvocationTargetException
            // wrapping the target's own exception, is rethrown as it is. The throw keyword only
            // tells the compiler that this path ends.
            throw sneakyThrow(th);
        }
    }

    /**
     * Looks up the name among the public methods of S4.c_2 and calls it with a null receiver.
     * Unlike invokeMethod, it declares its checked exceptions instead of rethrowing them
     * unchecked.
     */
    public static void invokeStatic(String name, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method[] methods = S4.c_2.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
        Method method = findMethod(methods, name, args);
        if (method != null) {
            method.invoke(null, Arrays.copyOf(args, args.length));
        } else {
            throw new NoSuchMethodException(S4.c_2.class.getName() + "." + name);
        }
    }

    public static Object createProxy(String str, Function2 callback) {
        try {
            Class<?> listenerClass = Class.forName(str);
            // The proxy is defined in the interface's own class loader and uses handler kind 1, so
            // its toString shows the SonarUniAdProxy prefix. A missing interface class surfaces as
            // a ClassNotFoundException rethrown unchecked.
            Object newProxyInstance = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new AdProxyHandler(str, callback, 1));
            Intrinsics.checkNotNullExpressionValue(newProxyInstance, "newProxyInstance(...)");
            return newProxyInstance;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
