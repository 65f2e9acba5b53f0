package F3;

/**
 * Stand-in for Flutter's BasicMessageChannel (R8 name F3.c): t sends one message, encoded by the
 * codec, and hands the decoded answer to the reply. The task queue and the kind are kept as given.
 */
public class c_2 {
    public final N5.f_2 a;
    public final String b;
    public final N5.l_2 c;
    public final Object d;
    public final int e;

    public c_2(N5.f_2 messenger, String name, N5.l_2 codec, Object taskQueue, int kind) {
        this.a = messenger;
        this.b = name;
        this.c = codec;
        this.d = taskQueue;
        this.e = kind;
    }

    public void t(Object message, Reply callback) {
        a.send(b, c.encodeMessage(message), callback == null ? null : reply -> callback.reply(c.decodeMessage(reply)));
    }

    public void send(Object message, Reply callback) {
        t(message, callback);
    }

    /** Flutter's BasicMessageChannel.Reply: receives the decoded answer. */
    public interface Reply {
        void reply(Object reply);
    }
}
