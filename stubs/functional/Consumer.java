package functional;

/** Stand-in for media3's util.Consumer. */
public interface Consumer {
    void accept(Object value);
}
