package app.encoding;

/** Stand-in for Glide's Options. */
public class EncodeOptions {
}
