package app.extractor;

/** Stand-in for media3's PositionHolder. */
public class ReadPosition {
    public long position;
}
