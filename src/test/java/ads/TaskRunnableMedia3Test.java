/*
 * Tests two TaskRunnable kinds that do media work. Kind 16 forwards a period queue to the
 * PeriodQueueTracker of an EventCollector. Kind 17 releases an AudioTrack, counts down
 * AudioSinkState's pending releases and notifies a listener through a main-looper Handler. The
 * static fields of AudioSinkState set here are process-wide state that the release path reads and
 * clears.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.media.*;
import android.os.*;
import audio.*;
import com.google.common.collect.ImmutableList;
import java.util.*;
import java.util.concurrent.*;
import media.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import player.*;
import queue.*;
import source.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableMedia3Test {
    @Test
    public void periodQueueUpdateTracksPlayingReadingAndCurrent() {
        PlayerImpl player = new PlayerImpl();
        player.timeline.addAll(List.of("a", "b"));
        // Index 1 points at "b" in the two-entry timeline.
        player.currentPeriodIndex = 1;
        EventCollector collector = new EventCollector(player);
        PeriodId a = new PeriodId("a"), b = new PeriodId("b"), removed = new PeriodId("z");
        ImmutableList.Builder queue = new ImmutableList.Builder().add(a).add(b).add(removed);
        // Given the queue a, b, z and b as the reading period, a becomes the playing period and b
        // both the reading and the current period.
        new TaskRunnable(new AnalyticsForwarder(collector), queue, b, 16).run();
        PeriodQueueTracker tracker = collector.queueTracker;
        assertEquals(List.of(a, b, removed), tracker.queue);
        assertSame(a, tracker.playingPeriod);
        assertSame(b, tracker.readingPeriod);
        assertSame(b, tracker.currentPeriod);
        // An empty queue empties the tracker's list, but the earlier playing and current periods
        // stay as they were.
        new TaskRunnable(new AnalyticsForwarder(collector), new ImmutableList.Builder(), removed, 16).run();
        assertTrue(((List) tracker.queue).isEmpty());
        assertSame(a, tracker.playingPeriod);
        assertSame(b, tracker.currentPeriod);
    }

    @Test
    public void audioTrackReleaseNotifiesAndTheLastOneStopsTheExecutor() {
        int[] released = {0};
        AudioReleaseListener listener = () -> released[0]++;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AudioSinkState.releaseExecutor = executor;
        // With two pending releases, the first run leaves 1 and keeps the executor. The second
        // reaches 0, shuts the executor down and sets the field to null.
        AudioSinkState.pendingReleaseCount = 2;
        Handler handler = new Handler(Looper.getMainLooper());
        AudioTrack track = track();
        new TaskRunnable(track, handler, listener, 17).run();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertEquals(1, AudioSinkState.pendingReleaseCount);
        assertFalse(executor.isShutdown());
        new TaskRunnable(track(), handler, listener, 17).run();
        assertEquals(0, AudioSinkState.pendingReleaseCount);
        assertTrue(executor.isShutdown());
        assertNull(AudioSinkState.releaseExecutor);
        // The listener calls are posted, so they are counted only after the main looper drains.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, released[0]);
    }

    static AudioTrack track() {
        // A 44.1 kHz, 16-bit stereo track with a 4096-byte buffer, built fresh for each release.
        return new AudioTrack.Builder().setBufferSizeInBytes(4096).setAudioFormat(new AudioFormat.Builder().setSampleRate(44100)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()).build();
    }
}
