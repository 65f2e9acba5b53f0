package source;

/** Stand-in for media3's LoadEventInfo. */
public class LoadEvent {}
