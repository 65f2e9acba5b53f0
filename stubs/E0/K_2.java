package E0;

import app.format.TrackFormat;

/** Stand-in for media3's TrackOutput (R8 name E0.K). */
public interface K_2 {
    void format(TrackFormat format);

    void sampleData(byte[] data, int length);

    void sampleMetadata(long timeUs, int flags, int size);
}
