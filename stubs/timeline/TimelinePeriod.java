package timeline;

/** Stand-in for media3's Timeline.Period. */
public class TimelinePeriod {}
