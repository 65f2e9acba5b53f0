/*
 * Holds slow-motion segments as a metadata entry. The constructor checks that they are in order
 * and do not overlap and passes the result to j_2.e, and equality, hash and text all follow the
 * list.
 */
package app.slowmotion;

import metadata.MetadataEntry;

import com.google.android.gms.internal.play_billing.j_2;

import java.util.ArrayList;

public final class SlowMotionConfig implements MetadataEntry {
    public final ArrayList segments;

    /**
     * Creates a new slow motion config with the specified segments.
     *
     * @param segments a list of slow motion segments, must be non-overlapping
     */
    public SlowMotionConfig(ArrayList segments) {
        // The list is kept as given, not copied, so later changes by the caller alter equals and
        // hashCode and are never checked.
        this.segments = segments;
        boolean overlaps = false;
        // Each segment must start at or after the previous one's end: [0,1000) then [1000,2000)
        // passes because 1000 < 1000 is false, while [0,1000) then [500,800) sets overlaps. An
        // empty or one-item list never overlaps.
        if (!segments.isEmpty()) {
            long lastEndMs = ((SlowMotionSegment)segments.get(0)).endTimeMs;
            for (int i = 1; i < segments.size(); i++) {
                long startMs = ((SlowMotionSegment)segments.get(i)).startTimeMs;
                if (startMs < lastEndMs) {
                    overlaps = true;
                    break;
                }
                lastEndMs = ((SlowMotionSegment)segments.get(i)).endTimeMs;
            }
        }
        j_2.e(!overlaps);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SlowMotionConfig config = (SlowMotionConfig) obj;
        return segments.equals(config.segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "SlowMotion: segments=" + segments;
    }
}
