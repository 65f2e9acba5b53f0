package N5;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's BinaryMessenger (R8 name N5.f): encoded messages between Dart and the platform. */
public interface f_2 {
    void send(String channel, ByteBuffer message, Reply callback);

    void setMessageHandler(String channel, Handler handler);

    interface Reply {
        void reply(ByteBuffer reply);
    }

    interface Handler {
        void onMessage(ByteBuffer message, Reply reply);
    }
}
