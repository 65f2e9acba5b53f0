package N5;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's MessageCodec (R8 name N5.l). */
public interface l_2 {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
