package a6;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for webview_flutter's Pigeon proxy-API codec: a native object travels as tag 128 and its
 * identifier in the registrar's instance manager, added there when it is not known yet.
 */
public class ShareChannelHandler extends N5.u_2 implements N5.ChannelMessenger, messaging.ChannelMessenger, channel.PigeonCodec {
    public final share.SharePlusHandler registrar;

    public ShareChannelHandler(share.SharePlusHandler registrar) {
        this.registrar = registrar;
    }

    @Override
    protected void writeValue(DataOutputStream out, Object value) throws IOException {
        c_2 instances = (c_2) registrar.second;
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof CharSequence
                || value.getClass().isArray() || value instanceof java.util.List || value instanceof java.util.Map) {
            super.writeValue(out, value);
            return;
        }
        Long identifier = instances.getIdentifier(value);
        out.writeByte(128);
        out.writeLong(identifier != null ? identifier : instances.addHostCreatedInstance(value));
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer in) {
        if (type == (byte) 128) {
            return ((c_2) registrar.second).e(in.getLong());
        }
        return super.readValueOfType(type, in);
    }
}
