package io.flutter.embedding.engine;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformView;

/**
 * Stand-in for the Flutter engine: no Dart runs here. It joins two messengers in-process: what the
 * platform sends on {@link #platform} reaches the handlers registered on {@link #dart}, and the other
 * way round, so a caller can play the Dart side. A message with no handler is answered with null.
 * It also keeps the platform-view factories and creates views from encoded creation arguments.
 */
public final class FlutterEngine {
    public final End platform = new End();
    public final End dart = new End();
    private final Map<String, Object[]> viewFactories = new HashMap<>();

    public FlutterEngine() {
        platform.peer = dart;
        dart.peer = platform;
    }

    public void registerViewFactory(String viewType, N5.l_2 argsCodec, PlatformViewFactory factory) {
        viewFactories.put(viewType, new Object[] {argsCodec, factory});
    }

    public PlatformView createView(Context context, String viewType, int viewId, ByteBuffer args) {
        Object[] entry = viewFactories.get(viewType);
        if (entry == null) {
            throw new IllegalArgumentException("No view factory for " + viewType);
        }
        Object decoded = ((N5.l_2) entry[0]).decodeMessage(args);
        return ((PlatformViewFactory) entry[1]).create(context, viewId, decoded);
    }

    /** One side's messenger. */
    public static final class End implements N5.BinaryMessenger, messaging.BinaryMessenger, channel.Messenger {
        private final Map<String, Handler> handlers = new HashMap<>();
        End peer;

        @Override
        public void send(String channel, ByteBuffer message, Reply callback) {
            Handler handler = peer.handlers.get(channel);
            if (handler == null) {
                if (callback != null) {
                    callback.reply(null);
                }
                return;
            }
            handler.onMessage(message, callback != null ? callback : reply -> { });
        }

        @Override
        public void setMessageHandler(String channel, Handler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}
