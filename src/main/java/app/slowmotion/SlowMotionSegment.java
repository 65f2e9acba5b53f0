/*
 * Immutable time range in milliseconds with a speed divisor, compared and hashed on all three
 * fields.
 */
package app.slowmotion;

import util.BinarySearchUtil;

import com.google.android.gms.internal.play_billing.j_2;

import java.util.Objects;

public final class SlowMotionSegment {
    public final long startTimeMs;
    public final long endTimeMs;

    public final int speedDivisor;

    public SlowMotionSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
        // The condition given to j_2.e is false for a zero-length range such as 500 to 500, and
        // speedDivisor gets no check at all.
        j_2.e(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SlowMotionSegment that = (SlowMotionSegment) obj;
        return this.startTimeMs == that.startTimeMs && this.endTimeMs == that.endTimeMs && this.speedDivisor == that.speedDivisor;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the same three fields that equals compares, so equal segments hash
        // alike.
        return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
    }

    @Override
    public String toString() {
        // loads the utility class; the value is not used
        String text = BinarySearchUtil.text;
        return "Segment: startTimeMs=" + this.startTimeMs + ", endTimeMs=" + this.endTimeMs + ", speedDivisor=" + this.speedDivisor;
    }
}
