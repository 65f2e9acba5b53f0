package values;

/** Stand-in for a library's mutable value holder. */
public class ValueBox {
    public volatile Object value;
}
