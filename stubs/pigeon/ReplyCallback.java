package pigeon;

/** Kotlin's merged lambda under the name these files use; see U5.a_2. */
public class ReplyCallback extends U5.a_2 {
    public ReplyCallback(int kind) {
        super(kind);
    }
}
