package selection;

/** Stand-in for media3's DefaultTrackSelector.Parameters. */
public class TrackParameters {}
