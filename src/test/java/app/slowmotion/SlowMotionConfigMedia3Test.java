/*
 * Checks that slow-motion segments keep their order and compare by value, and that overlapping or
 * zero-length segments are rejected.
 */
package app.slowmotion;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.*;

public class SlowMotionConfigMedia3Test {
    private static SlowMotionConfig config(SlowMotionSegment... segments) {
        // The helper hands the config a mutable ArrayList built from the arguments.
        return new SlowMotionConfig(new ArrayList<>(List.of(segments)));
    }

    @Test
    public void keepsOrderedSegmentsAsValues() {
        // The arguments are speed divisor, start in ms and end in ms, as toString shows: (4, 0,
        // 100) prints startTimeMs=0, endTimeMs=100, speedDivisor=4.
        SlowMotionConfig config = config(new SlowMotionSegment(4, 0, 100), new SlowMotionSegment(8, 100, 250));
        assertEquals(config, config(new SlowMotionSegment(4, 0, 100), new SlowMotionSegment(8, 100, 250)));
        assertNotEquals(config, config(new SlowMotionSegment(2, 0, 100), new SlowMotionSegment(8, 100, 250)));
        assertEquals("SlowMotion: segments=[Segment: startTimeMs=0, endTimeMs=100, speedDivisor=4, "
                + "Segment: startTimeMs=100, endTimeMs=250, speedDivisor=8]", config.toString());
    }

    @Test
    public void rejectsOverlapsAndEmptySegments() {
        // Segments may touch, as when one ends at 100 and the next starts there. A start of 99
        // overlaps the previous end of 100 and throws, and a start equal to the end is empty and
        // throws too.
        assertThrows(IllegalArgumentException.class, () -> config(new SlowMotionSegment(4, 0, 100), new SlowMotionSegment(4, 99, 200)));
        assertThrows(IllegalArgumentException.class, () -> new SlowMotionSegment(4, 100, 100));
    }
}
