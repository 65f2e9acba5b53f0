package app.text;

/** Stand-in for media3's SubtitleParser.Factory under another name; its methods are b1.k_2's. */
public interface CueParserFactory extends b1.k_2 {}
