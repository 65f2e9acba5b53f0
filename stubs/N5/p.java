/*
 * Flutter's MethodChannel uses a MethodCodec that writes the name and arguments, or the envelope
 * tag and its values, in sequence; this stub wraps them in one list through a message codec.
 */
package N5;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Flutter's MethodChannel (R8 name N5.p). A call travels as the encoded list
 * [method, arguments]; its answer as [0, result] or [1, code, message, details], and a missing
 * answer means "not implemented".
 */
public class p implements MethodChannel, messaging.MethodChannel {
    public final f_2 messenger;
    public final String name;
    public final l_2 codec;

    public p(f_2 messenger, String name) {
        this(messenger, name, u_2.a);
    }

    public p(f_2 messenger, String name, l_2 codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    @Override
    public void a(String method, Object arguments, I4.i callback) {
        invokeMethod(method, arguments, callback);
    }

    @Override
    public void invokeMethod(String method, Object arguments, I4.i callback) {
        messenger.send(name, codec.encodeMessage(Arrays.asList(method, arguments)), callback == null ? null : reply -> {
            List envelope = (List) codec.decodeMessage(reply);
            if (envelope == null) {
                callback.a();
            } else if (((Number) envelope.get(0)).intValue() == 0) {
                callback.c(envelope.get(1));
            } else {
                callback.b((String) envelope.get(1), (String) envelope.get(2), envelope.get(3));
            }
        });
    }

    public void setMethodCallHandler(n_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            List call = (List) codec.decodeMessage(message);
            I4.i result = new I4.i() {
                @Override
                public void a() {
                    reply.reply(null);
                }

                @Override
                public void b(String code, String text, Object details) {
                    reply.reply(codec.encodeMessage(Arrays.asList(1, code, text, details)));
                }

                @Override
                public void c(Object value) {
                    reply.reply(codec.encodeMessage(Arrays.asList(0, value)));
                }
            };
            try {
                handler.onMethodCall(new m_2((String) call.get(0), call.get(1)), result);
            } catch (RuntimeException e) {
                // Flutter also sends the exception's stack trace in this reply; this stub sends
                // none.
                result.b("error", e.getMessage(), null);
            }
        });
    }
}
