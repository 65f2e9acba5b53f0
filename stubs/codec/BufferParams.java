package codec;

import android.media.MediaCodec;

/** Stand-in for media3's AsynchronousMediaCodecBufferEnqueuer.MessageParams. */
public class BufferParams {
    /**
     * Unlike media3's MessageParams, this stub has no offset field beside index and size.
     */
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
