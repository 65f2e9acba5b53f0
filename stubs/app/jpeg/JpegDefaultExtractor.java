package app.jpeg;

import app.extractor.SignatureSampleExtractor;

/** Stand-in for media3's JpegMotionPhotoExtractor: reads the still JPEG image; no motion-photo video here. */
public class JpegDefaultExtractor extends SignatureSampleExtractor {
    public boolean released;

    public JpegDefaultExtractor() {
        super(0xFFD8, "image/jpeg", 2);
    }

    @Override
    public void release() {
        released = true;
    }
}
