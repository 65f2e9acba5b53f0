package transforms;

/** Stand-in for Glide's CenterInside transformation. */
public class InsideTransform {
}
