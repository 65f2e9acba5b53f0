package app.resource;

/** Stand-in for Glide's Resource. */
public interface ResourceHolder {
    Object get();
}
