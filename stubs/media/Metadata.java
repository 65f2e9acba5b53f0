package media;

/** Stand-in for media3's Metadata: the entries decoded from one block. */
public class Metadata {
    public final MetadataEntry[] entries;

    public Metadata(MetadataEntry[] entries) {
        this.entries = entries;
    }
}
