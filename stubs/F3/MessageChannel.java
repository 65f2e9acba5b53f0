package F3;

/** Flutter's BasicMessageChannel under the name these files use; see F3.c_2. */
public class MessageChannel extends F3.c_2 {
    public MessageChannel(N5.f_2 messenger, String name, N5.l_2 codec, Object taskQueue, int kind) {
        super(messenger, name, codec, taskQueue, kind);
    }
}
