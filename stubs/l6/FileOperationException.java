package l6;

import java.io.File;
import java.io.IOException;

/** Stand-in for Kotlin's FileSystemException: a file operation failed on file (and other). */
public class FileOperationException extends IOException {
    public FileOperationException(File file, File other, String reason) {
        super(file + (other == null ? "" : " -> " + other) + ": " + reason);
    }
}
