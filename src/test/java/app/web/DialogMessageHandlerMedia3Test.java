/*
 * A Robolectric test of DialogMessageHandler kind 3, which feeds messages to a BufferEnqueuer
 * around a shadowed MediaCodec. send() posts a message to the handler and drains the main looper,
 * so each effect can be checked right after. The test queues an input buffer, opens the enqueuer's
 * condition and applies parameters. It then shows that errors are stored in pendingException
 * instead of being thrown, and that the first stored error is kept.
 */
package app.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.*;
import android.os.*;
import codec.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DialogMessageHandlerMedia3Test {
    DialogMessageHandler handler;

    void send(int what, Object obj) {
        handler.obtainMessage(what, obj).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codecBufferEnqueuer() throws Exception {
        // A raw-audio decoder with 64-byte input and output buffers whose codec copies input to
        // output, so the output info mirrors the queued size and timestamp.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/raw");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 44100, 2), null, null, 0);
        codec.start();
        BufferEnqueuer enqueuer = new BufferEnqueuer(codec);
        handler = new DialogMessageHandler(enqueuer, Looper.getMainLooper(), 3);
        BufferParams params = new BufferParams();
        params.index = codec.dequeueInputBuffer(0);
        params.size = 3;
        params.presentationTimeUs = 5;
        codec.getInputBuffer(params.index).put(new byte[] {1, 2, 3});
        // Message 1 queues the buffer described by params: 3 bytes at 5 µs.
        send(1, params);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        codec.dequeueOutputBuffer(info, 0);
        codec.dequeueOutputBuffer(info, 0);
        assertEquals(3, info.size);
        assertEquals(5, info.presentationTimeUs);
        // After queueing, the params object is back in the shared pool.
        assertTrue(BufferEnqueuer.paramsPool.contains(params));
        // Message 3 opens the condition, so block(0) returns true at once.
        send(3, null);
        assertTrue(enqueuer.condition.block(0));
        // Message 4 applies a Bundle of parameters without storing an error.
        send(4, new Bundle());
        assertNull(enqueuer.pendingException.get());

        // Queueing the same index again, without dequeuing it anew, makes the codec throw; the
        // exception is stored, not thrown.
        send(1, params);
        Object first = enqueuer.pendingException.get();
        assertTrue(first instanceof IllegalStateException);
        // An unknown what value leaves an existing error in place.
        send(9, null);
        assertSame(first, enqueuer.pendingException.get());
        enqueuer.pendingException.set(null);
        // With no pending error, an unknown what value stores an IllegalStateException whose
        // message is the number itself, "9".
        send(9, null);
        assertEquals("9", ((IllegalStateException) enqueuer.pendingException.get()).getMessage());
    }
}
