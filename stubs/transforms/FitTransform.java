package transforms;

/** Stand-in for Glide's FitCenter transformation. */
public class FitTransform {
}
