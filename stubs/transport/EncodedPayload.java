package transport;

import encoding.Encoding;

/** Stand-in for datatransport's EncodedPayload: event bytes and their encoding. */
public class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
