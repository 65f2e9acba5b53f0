package androidx.datastore.preferences.protobuf;

import java.io.File;

/** Stand-in for Kotlin's FileSystemException as R8 placed it (name m): see l6.FileOperationException. */
public class m_2 extends l6.FileOperationException {
    public m_2(File file, File other, String reason) {
        super(file, other, reason);
    }
}
