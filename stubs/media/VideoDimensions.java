package media;

/** Stand-in for media3's VideoSize. */
public class VideoDimensions {
    /**
     * Has no pixel aspect ratio, unlike media3's VideoSize.
     */
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
