package app.buffer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Stand-in for Glide's ByteBufferUtil.toFile: writes the buffer's remaining bytes to the file. */
public class BufferFiles {
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            // Unlike Glide's toFile, this truncates first, so no older trailing bytes remain.
            channel.truncate(0);
            channel.write(buffer);
            channel.force(false);
        } finally {
            buffer.position(0);
        }
    }
}
