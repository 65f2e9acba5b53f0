/*
 * Unlike media3's enqueuer, this class owns no handler thread and queues no buffers; it holds only
 * the shared state.
 */
package codec;

import android.media.MediaCodec;
import common.AudioCallback;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for media3's AsynchronousMediaCodecBufferEnqueuer: the state its handler (app.web.DialogMessageHandler kind 3) works on. */
public class BufferEnqueuer {
    public static final Object secureLock = new Object();
    public static final ArrayDeque paramsPool = new ArrayDeque();
    public final MediaCodec mediaCodec;
    public final AtomicReference pendingException = new AtomicReference();
    public final AudioCallback condition = new AudioCallback();

    public BufferEnqueuer(MediaCodec mediaCodec) {
        this.mediaCodec = mediaCodec;
    }
}
