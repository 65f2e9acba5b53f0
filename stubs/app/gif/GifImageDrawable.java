/*
 * Unlike Glide's GifDrawable, this is no Drawable; it only carries the raw GIF bytes.
 */
package app.gif;

import java.nio.ByteBuffer;

/** Stand-in for Glide's GifDrawable, down to its decoder's raw GIF bytes (state.frameLoader.decoder.rawData). */
public class GifImageDrawable {
    public static class Decoder {
        public final ByteBuffer rawData;

        Decoder(ByteBuffer rawData) {
            this.rawData = rawData;
        }
    }

    public static class FrameLoader {
        public final Decoder decoder;

        FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    public static class State {
        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public final State state;

    public GifImageDrawable(ByteBuffer gifData) {
        this.state = new State(new FrameLoader(new Decoder(gifData)));
    }
}
