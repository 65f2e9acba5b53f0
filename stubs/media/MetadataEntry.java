package media;

/** Stand-in for media3's Metadata.Entry. */
public interface MetadataEntry {
    default void applyTo(MetadataBuilder builder) {}
}
