/*
 * Builds a small subtitle tree with paragraphs, a styled span and an image div, then checks the
 * event times and cues that SharePlusHandler derives from it together with its style, region and
 * image maps. The distinct start and end times 1000, 2000, 3000 and 4000 give four events.
 */
package share;

import static org.junit.Assert.*;

import android.graphics.*;
import android.util.Base64;
import b0.*;
import h1.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SharePlusHandlerMedia3Test {
    static TextTreeBuilder node(String tag, long start, long end, String region, String image, String style, TextTreeBuilder... children) {
        TextTreeBuilder node = new TextTreeBuilder(tag, null, start, end, region, image, style);
        node.children.addAll(List.of(children));
        return node;
    }

    static TextStyleInfo region(float line) {
        TextStyleInfo info = new TextStyleInfo();
        info.left = line;
        return info;
    }

    @Test
    public void ttmlTimesAndCues() {
        TextTreeBuilder body = node("body", -1, -1, "r", null, null,
                node("p", 1000, 3000, "", null, null, new TextTreeBuilder("  a  "),
                        node("span", -1, -1, "", null, "gone", new TextTreeBuilder("x")), new TextTreeBuilder(" b ")),
                node("p", 1000, 2000, "", null, null, new TextTreeBuilder("c")),
                node("div", 2000, 4000, "pics", "pic", null));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HashMap<String, Object> styles = new HashMap<>();
        styles.put("gone", new SpanRemover());
        HashMap<String, Object> regions = new HashMap<>();
        regions.put("r", region(0.8f));
        regions.put("pics", region(0.1f));
        HashMap<String, Object> images = new HashMap<>();
        // Flag 0 is Base64.DEFAULT; the handler decodes this string back into the 3×2 bitmap.
        images.put("pic", Base64.encodeToString(png.toByteArray(), 0));
        SharePlusHandler subtitle = new SharePlusHandler(body, styles, regions, images);

        assertEquals(4, subtitle.size());
        assertEquals(2000, subtitle.getValue(1));
        // indexOfTime gives the index of the first time strictly after its argument: 0 gives 0
        // (1000), 2000 gives 2 (3000), and 4000 has no later time, so it gives -1.
        assertEquals(0, subtitle.indexOfTime(0));
        assertEquals(2, subtitle.indexOfTime(2000));
        assertEquals(-1, subtitle.indexOfTime(4000));

        // At 2500 the 1000–3000 paragraph and the 2000–4000 image div are active but the 1000–2000
        // paragraph is not. The image cue comes first, and SpanRemover drops the span's x.
        List cues = subtitle.buildRichContent(2500);
        assertEquals(2, cues.size());
        BitmapTextItem image = (BitmapTextItem) cues.get(0);
        assertEquals(3, image.bitmap.getWidth());
        assertEquals(0.1f, image.line, 0);
        BitmapTextItem text = (BitmapTextItem) cues.get(1);
        assertEquals("a b", text.text.toString());
        assertEquals(0.8f, text.line, 0);
    }
}
