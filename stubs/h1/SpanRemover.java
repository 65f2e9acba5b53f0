package h1;

/** Stand-in for media3's DeleteTextSpan: marks text to drop from a cue. */
public class SpanRemover {}
