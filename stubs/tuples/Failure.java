package tuples;

/** kotlin.Result.Failure under the name these files use; see d6.c_2. */
public class Failure extends d6.c_2 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
