package b0;

import android.text.SpannableStringBuilder;

/** Stand-in for media3's Cue.Builder; the field names are the ones these files use (see h1.TextStyleInfo). */
public class TextItemBuilder {
    public CharSequence text = new SpannableStringBuilder();
    public float left = -3.4028235E38F;
    public int top = Integer.MIN_VALUE;
    public int width = Integer.MIN_VALUE;
    public float baseline = -3.4028235E38F;
    public float height = -3.4028235E38F;
    public float size = -3.4028235E38F;
    public int color = Integer.MIN_VALUE;
    public int alpha = Integer.MIN_VALUE;

    public BitmapTextItem build() {
        return new BitmapTextItem(text, null, null, null, left, top, width, baseline, Integer.MIN_VALUE, color, size,
                height, -3.4028235E38F, false, -16777216, alpha, 0.0f, 0);
    }
}
