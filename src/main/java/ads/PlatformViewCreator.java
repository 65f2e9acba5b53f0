/*
 * A factory for platform views whose branch is chosen by kind. Each typed constructor first chains
 * to the codec constructor, then sets kind and target. An AdBridge gives a SigmobNativeView, a
 * ReflectionBridge gives a PlatformAdView, and a D5.t_2 gives a Y5.a_2 around a stored player. An
 * a6.c_2 gives an object looked up by an identifier.
 */
package ads;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.View;

import java.util.Map;

public final class PlatformViewCreator {
    // Selects which kind of view this factory creates
    public int kind;
    /**
     * Each branch of create casts target to the type its constructor stored, so kind and target
     * must only change together.
     */
    public Object target;
    public final N5.l_2 codec;

    public PlatformViewCreator(N5.l_2 codec) {
        this.codec = codec;
    }

    public final io.flutter.plugin.platform.PlatformView create(Context context, int viewId, Object args) {
        switch (kind) {
            case 0: {
                // An args value that is not a Map becomes null params rather than an error.
                Map params = args instanceof Map ? (Map) args : null;
                AdBridge bridge = (AdBridge) this.target;
                return new SigmobNativeView(bridge, context, viewId, params);
            }
            case 1: {
                Map params = args instanceof Map ? (Map) args : null;
                ReflectionBridge bridge = (ReflectionBridge) this.target;
                return new PlatformAdView(bridge, context, viewId, params);
            }
            case 2: {
                X5.r_2 message = (X5.r_2) args;
                // args must be an X5.r_2. The player is read from the LongSparseArray under its a
                // field, so an entry must exist for that key.
                g0.n_2 player = ((X5.w) ((LongSparseArray) ((D5.t_2) this.target).b).get(message.a)).e;
                return new Y5.a_2(context, player);
            }
            default: {
                Integer identifier = (Integer) args;
                if (identifier == null) {
                    throw new IllegalStateException("An identifier is required to retrieve a View instance.");
                }
                long instanceId = identifier.intValue();
                Object instance = ((a6.c_2) this.target).e(instanceId);
                io.flutter.plugin.platform.PlatformView platformView;
                // An object that is already a PlatformView is returned as is, and a plain View is
                // wrapped in Y5.a_2. Anything else, including null, throws with both args and the
                // found object in the message.
                if (instance instanceof io.flutter.plugin.platform.PlatformView) {
                    platformView = (io.flutter.plugin.platform.PlatformView) instance;
                } else {
                    if (!(instance instanceof View)) {
                        throw new IllegalStateException("Unable to find a PlatformView or View instance: " + args
                                + ", " + instance);
                    }
                    platformView = new Y5.a_2((View) instance);
                }
                return platformView;
            }
        }
    }

    public PlatformViewCreator(a6.c_2 instanceManager) {
        this(N5.u_2.a);
        kind = 3;
        this.target = instanceManager;
    }

    public PlatformViewCreator(D5.t_2 players) {
        // This constructor uses X5.b_2.a() as its codec, unlike the other typed constructors.
        this(X5.b_2.a());
        kind = 2;
        this.target = players;
    }

    public PlatformViewCreator(ReflectionBridge bridge) {
        this(N5.u_2.a);
        kind = 1;
        this.target = bridge;
    }

    public PlatformViewCreator(AdBridge bridge) {
        this(N5.u_2.a);
        kind = 0;
        this.target = bridge;
    }
}
