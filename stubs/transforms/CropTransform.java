package transforms;

/** Stand-in for Glide's CenterCrop transformation. */
public class CropTransform {
}
