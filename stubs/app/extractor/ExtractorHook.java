package app.extractor;

/** Stand-in for media3's timestamp adjustment hook: maps a sample time. */
public interface ExtractorHook {
    long adjustTimestamp(long timeMs);
}
