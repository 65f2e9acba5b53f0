package pigeon;

/** Kotlin's merged lambda under the name these files use; see U5.a_2. */
public class PigeonReply extends U5.a_2 {
    public PigeonReply(int kind) {
        super(kind);
    }
}
