package X5;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/** Stand-in for video_player's Pigeon codec (R8 name X5.b; a() gives it): a creation message is tag 129 and [playerId]. */
public class b_2 extends N5.u_2 {
    private static final b_2 INSTANCE = new b_2();

    public static N5.l_2 a() {
        return INSTANCE;
    }

    @Override
    protected void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value instanceof r_2) {
            out.writeByte(129);
            super.writeValue(out, Collections.singletonList(((r_2) value).a));
        } else {
            super.writeValue(out, value);
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer in) {
        if (type == (byte) 129) {
            return new r_2(((Number) ((List) readValue(in)).get(0)).longValue());
        }
        return super.readValueOfType(type, in);
    }
}
