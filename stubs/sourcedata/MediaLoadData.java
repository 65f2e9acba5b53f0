package sourcedata;

/** Stand-in for media3's MediaLoadData. */
public class MediaLoadData {}
