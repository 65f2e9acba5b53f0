package emoji;

/** Stand-in for emoji2's FontRequestEmojiCompatConfig: the loader of the emoji font. */
public class FontConfig {
    public final FontMetadataLoader loader;

    public FontConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
