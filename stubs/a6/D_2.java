package a6;

import java.util.List;

/**
 * Stand-in for webview_flutter's merged Pigeon reply (R8 name a6.D; kind is the method): Dart's
 * answer [code, message, details] or no answer is an error, else success; either goes to callback.
 */
public class D_2 implements F3.c_2.Reply {
    public final U5.a_2 callback;

    public D_2(U5.a_2 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void reply(Object answer) {
        if (!(answer instanceof List)) {
            callback.invoke(a3.b_2.z("channel-error", "Unable to establish connection on channel.", ""));
        } else if (((List) answer).size() > 1) {
            List error = (List) answer;
            callback.invoke(a3.b_2.z((String) error.get(0), (String) error.get(1), error.get(2)));
        } else {
            callback.invoke(null);
        }
    }
}
