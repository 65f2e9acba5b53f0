/*
 * Exercises three ReflectionBridge forms. As a track output, it wraps each text track once and
 * tells the wrapper when other tracks exist. As a noisy-audio watcher, it reports the broadcast on
 * the main looper until reset. As a spatializer watcher, it needs a context and is off when
 * disabled.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.*;
import android.os.*;
import app.format.*;
import app.media.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ReflectionBridgeMedia3Test {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> seen = new ArrayList<>();

    @Test
    public void textTracksAreWrappedOnceAndToldWhenOtherTracksExist() {
        // A fake output that records every call, so the test can check which calls the bridge
        // forwards.
        E0.r_2 output = new E0.r_2() {
            public void p() { seen.add("end"); }
            public void t(E0.C_2 seekMap) { seen.add("seek"); }
            public E0.K_2 M(int id, int type) {
                seen.add("track" + id);
                return new E0.K_2() {
                    public void format(TrackFormat format) {}
                    public void sampleData(byte[] data, int length) {}
                    public void sampleMetadata(long timeUs, int flags, int size) {}
                };
            }
        };
        ReflectionBridge bridge = new ReflectionBridge(output, MultiFormatHandler.getInstance());
        // Track type 3 is wrapped; asking again for the same id returns the same wrapper and is
        // not forwarded again.
        b1.o_2 text = (b1.o_2) bridge.M(1, 3);
        assertSame(text, bridge.M(1, 3));
        bridge.p();
        // While only the text track exists, the wrapper's flag stays false.
        assertFalse(text.i);
        assertFalse(bridge.M(2, 2) instanceof b1.o_2);
        bridge.p();
        bridge.t(new E0.C_2() {});
        // After a non-text track is added and the end and seek-map calls run, the flag is true.
        assertTrue(text.i);
        // Each distinct call reaches the output exactly once and in order; the repeated track
        // request is not in the list.
        assertEquals(List.of("track1", "end", "track2", "end", "seek"), seen);
    }

    @Test
    public void noisyAudioIsReportedUntilReset() {
        Looper main = Looper.getMainLooper();
        ReflectionBridge noisy = new ReflectionBridge(context, main, main, () -> seen.add("noisy"),
                (looper, callback) -> new c0.C_2(new Handler(looper, callback)));
        // The receiver is kept in `arg` and registered by the test itself.
        BroadcastReceiver receiver = (BroadcastReceiver) noisy.arg;
        context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // The broadcast is only reported while `notified` is set.
        noisy.notified = true;
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(main).idle();
        assertEquals(List.of("noisy"), seen);
        // Reset runs through the main looper, then clears the flag and unregisters the receiver.
        noisy.resetState();
        shadowOf(main).idle();
        assertFalse(noisy.notified);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)));
    }

    @Test
    public void spatializerIsWatchedUnlessDisabled() {
        z0.p selector = () -> seen.add("changed");
        ReflectionBridge spatial = new ReflectionBridge(context, selector, null);
        // With a context and a null flag, the target is the Spatializer and no change has been
        // reported yet.
        assertTrue(spatial.target instanceof Spatializer);
        assertFalse(spatial.notified);
        // TRUE disables watching, and a null context leaves the target null as well.
        assertNull(new ReflectionBridge(context, selector, Boolean.TRUE).target);
        assertNull(new ReflectionBridge((Context) null, selector, null).target);
    }
}
