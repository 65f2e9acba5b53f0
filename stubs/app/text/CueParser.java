package app.text;

/** Stand-in for media3's SubtitleParser. */
public interface CueParser {}
