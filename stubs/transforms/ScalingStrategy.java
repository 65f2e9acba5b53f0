package transforms;

/** Stand-in for Glide's DownsampleStrategy: CROP, INSIDE and FIT are center-outside, center-inside and fit-center. */
public class ScalingStrategy {
    public static final ScalingStrategy CROP = new ScalingStrategy();
    public static final ScalingStrategy INSIDE = new ScalingStrategy();
    public static final ScalingStrategy FIT = new ScalingStrategy();
}
