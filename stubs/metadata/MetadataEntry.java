package metadata;

/** Stand-in for media3's Metadata.Entry under its second name. */
public interface MetadataEntry extends media.MetadataEntry {}
