package b0;

import android.graphics.Bitmap;
import android.text.Layout;

/** Stand-in for media3's Cue: a text or bitmap cue with its placement. */
public class BitmapTextItem {
    public final CharSequence text;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final float size;
    public final float bitmapHeight;
    public final float textSize;
    public final int textSizeType;
    public final int verticalType;

    /**
     * Unlike media3's Cue, this skips its one-of-text-or-bitmap check and drops alignments,
     * position anchor, window colour, shear and z-index.
     */
    public BitmapTextItem(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees, int zIndex) {
        this.text = text;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.textSize = textSize;
        this.textSizeType = textSizeType;
        this.verticalType = verticalType;
    }
}
