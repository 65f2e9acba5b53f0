package media;

/** Stand-in for media3's MediaMetadata.Builder. */
public class MetadataBuilder {
    public CharSequence title;
}
