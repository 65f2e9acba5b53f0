package h1;

import android.text.SpannableStringBuilder;
import android.util.Pair;
import b0.TextItemBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** Stand-in for media3's TtmlNode (R8 name h1.TextTreeBuilder): one node of a parsed TTML document. */
public class TextTreeBuilder {
    /** Element name ("p", "span", "br", "div", ...); null for a text node. */
    public final String tag;
    public final String text;
    /** Times in microseconds; a negative time is unset. */
    public final long startTimeUs;
    public final long endTimeUs;
    /** The region this node names; "" keeps its parent's. */
    public final String rootNode;
    public final String imageId;
    public final String styleId;
    public final ArrayList<TextTreeBuilder> children = new ArrayList<>();
    private int spanStart;
    private int spanEnd;

    public TextTreeBuilder(String text) {
        this(null, text, -1, -1, "", null, null);
    }

    public TextTreeBuilder(String tag, String text, long startTimeUs, long endTimeUs, String region, String imageId, String styleId) {
        this.tag = tag;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.rootNode = region;
        this.imageId = imageId;
        this.styleId = styleId;
    }

    private boolean isActive(long timeUs) {
        return (startTimeUs < 0 || startTimeUs <= timeUs) && (endTimeUs < 0 || timeUs < endTimeUs);
    }

    private String region(String inherited) {
        return rootNode.isEmpty() ? inherited : rootNode;
    }

    private static SpannableStringBuilder textOf(Map<String, TextItemBuilder> cues, String region) {
        TextItemBuilder cue = cues.get(region);
        if (cue == null) {
            cues.put(region, cue = new TextItemBuilder());
        }
        return (SpannableStringBuilder) cue.text;
    }

    private static int lengthOf(Map<String, TextItemBuilder> cues, String region) {
        TextItemBuilder cue = cues.get(region);
        return cue == null ? 0 : cue.text.length();
    }

    /** The times of paragraphs, their content and image divs. */
    public void collectTimes(TreeSet<Long> times, boolean inParagraph) {
        boolean paragraph = "p".equals(tag);
        if (inParagraph || paragraph || ("div".equals(tag) && imageId != null)) {
            if (startTimeUs >= 0) {
                times.add(startTimeUs);
            }
            if (endTimeUs >= 0) {
                times.add(endTimeUs);
            }
        }
        for (TextTreeBuilder child : children) {
            child.collectTimes(times, inParagraph || paragraph);
        }
    }

    /** (region, image id) of each image div shown at timeUs. */
    public void collectPairs(long timeUs, String inheritedRegion, List<Pair> images) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = region(inheritedRegion);
        if ("div".equals(tag) && imageId != null) {
            images.add(new Pair<>(region, imageId));
        }
        for (TextTreeBuilder child : children) {
            child.collectPairs(timeUs, region, images);
        }
    }

    /** Appends the paragraph text shown at timeUs to the cue of its region. */
    public void collectTexts(long timeUs, boolean inParagraph, String inheritedRegion, Map<String, TextItemBuilder> cues) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = region(inheritedRegion);
        if (tag == null || "br".equals(tag)) {
            if (inParagraph) {
                textOf(cues, region).append(tag == null ? text : "\n");
            }
            return;
        }
        spanStart = lengthOf(cues, region);
        boolean paragraph = "p".equals(tag);
        for (TextTreeBuilder child : children) {
            child.collectTexts(timeUs, inParagraph || paragraph, region, cues);
        }
        if (paragraph && cues.containsKey(region)) {
            textOf(cues, region).append('\n');
        }
        spanEnd = lengthOf(cues, region);
    }

    /** Sets the span that globalStyles maps this node's style to over the text collectTexts gave it. */
    public void fillText(long timeUs, Map globalStyles, Map regionMap, String inheritedRegion, Map<String, TextItemBuilder> cues) {
        if (!isActive(timeUs) || tag == null) {
            return;
        }
        String region = region(inheritedRegion);
        Object span = styleId == null ? null : globalStyles.get(styleId);
        if (span != null && spanEnd > spanStart) {
            textOf(cues, region).setSpan(span, spanStart, spanEnd, 33);
        }
        for (TextTreeBuilder child : children) {
            child.fillText(timeUs, globalStyles, regionMap, region, cues);
        }
    }
}
