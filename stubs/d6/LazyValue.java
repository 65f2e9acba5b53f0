package d6;

import java.util.function.Supplier;

/** Stand-in for Kotlin's synchronized lazy: the initializer runs on the first get, and its value is kept. */
public class LazyValue {
    private Supplier initializer;
    private Object value;

    public LazyValue(Supplier initializer) {
        this.initializer = initializer;
    }

    public synchronized Object get() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
