package decoder;

/** Stand-in for media3's MetadataInputBuffer. */
public class InputBuffer {}
