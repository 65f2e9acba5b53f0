/*
 * Unlike Flutter's StandardMessageCodec, which writes in the device's native byte order, pads
 * before doubles and numeric arrays, and writes sizes below 254 in one byte, this stub writes
 * big-endian, with no padding and a four-byte int for every size.
 */
package N5;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Flutter's StandardMessageCodec (R8 name N5.u; a is the shared instance). Each value
 * is a tag byte and its payload, big-endian: null, booleans, int, long, double, String, byte[],
 * int[], long[], double[], float[], List and Map. Pigeon codecs extend it with their own tags.
 */
public class u_2 implements l_2 {
    public static final u_2 a = new u_2();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writeValue(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.size());
        buffer.put(bytes.toByteArray());
        buffer.flip();
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // The buffer is read in ByteBuffer's default big-endian order, whereas Flutter sets native
        // order first.
        message.rewind();
        Object value = readValue(message);
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    protected void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.writeByte(3);
            out.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            out.writeByte(6);
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof CharSequence) {
            byte[] text = value.toString().getBytes(StandardCharsets.UTF_8);
            out.writeByte(7);
            out.writeInt(text.length);
            out.write(text);
        } else if (value instanceof byte[]) {
            out.writeByte(8);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof int[]) {
            out.writeByte(9);
            out.writeInt(((int[]) value).length);
            for (int item : (int[]) value) {
                out.writeInt(item);
            }
        } else if (value instanceof long[]) {
            out.writeByte(10);
            out.writeInt(((long[]) value).length);
            for (long item : (long[]) value) {
                out.writeLong(item);
            }
        } else if (value instanceof double[]) {
            out.writeByte(11);
            out.writeInt(((double[]) value).length);
            for (double item : (double[]) value) {
                out.writeDouble(item);
            }
        } else if (value instanceof float[]) {
            out.writeByte(14);
            out.writeInt(((float[]) value).length);
            for (float item : (float[]) value) {
                out.writeFloat(item);
            }
        } else if (value instanceof List) {
            out.writeByte(12);
            out.writeInt(((List) value).size());
            for (Object item : (List) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(13);
            out.writeInt(((Map) value).size());
            for (Object entry : ((Map) value).entrySet()) {
                writeValue(out, ((Map.Entry) entry).getKey());
                writeValue(out, ((Map.Entry) entry).getValue());
            }
        } else {
            // Flutter's codec writes a BigInteger under tag 5 as a hex string; here it ends in
            // this exception, and reading tag 5 gives "Message corrupted".
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    protected final Object readValue(ByteBuffer in) {
        if (!in.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return readValueOfType(in.get(), in);
    }

    protected Object readValueOfType(byte type, ByteBuffer in) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                return in.getDouble();
            case 7: {
                byte[] text = new byte[in.getInt()];
                in.get(text);
                return new String(text, StandardCharsets.UTF_8);
            }
            case 8: {
                byte[] bytes = new byte[in.getInt()];
                in.get(bytes);
                return bytes;
            }
            case 9: {
                int[] values = new int[in.getInt()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = in.getInt();
                }
                return values;
            }
            case 10: {
                long[] values = new long[in.getInt()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = in.getLong();
                }
                return values;
            }
            case 11: {
                double[] values = new double[in.getInt()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = in.getDouble();
                }
                return values;
            }
            case 14: {
                float[] values = new float[in.getInt()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = in.getFloat();
                }
                return values;
            }
            case 12: {
                int size = in.getInt();
                List list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case 13: {
                int size = in.getInt();
                Map map = new LinkedHashMap();
                for (int i = 0; i < size; i++) {
                    Object key = readValue(in);
                    map.put(key, readValue(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
