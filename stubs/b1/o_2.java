package b1;

import app.format.TrackFormat;

/** Stand-in for media3's SubtitleTranscodingTrackOutput (R8 name b1.o); this one passes every sample through to the wrapped output. */
public class o_2 implements E0.K_2 {
    public final E0.K_2 delegate;
    public final k_2 parserFactory;
    /** Set once the output also has non-text tracks: parse errors are then not fatal. */
    public boolean i;

    public o_2(E0.K_2 delegate, k_2 parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
    }

    @Override
    public void format(TrackFormat format) {
        delegate.format(format);
    }

    @Override
    public void sampleData(byte[] data, int length) {
        delegate.sampleData(data, length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size) {
        delegate.sampleMetadata(timeUs, flags, size);
    }
}
