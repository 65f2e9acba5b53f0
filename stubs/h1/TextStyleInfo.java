package h1;

/** Stand-in for media3's TtmlRegion; the field names are the ones these files use (left = line, width = line anchor, baseline = position, height = width, bitmapHeight = height, top = line type, size = text size, color = text size type, alpha = vertical type). */
public class TextStyleInfo {
    public float left;
    public int top;
    public int width;
    public float baseline;
    public float height;
    public float bitmapHeight;
    public float size;
    public int color;
    public int alpha;
}
