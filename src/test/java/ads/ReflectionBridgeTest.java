/*
 * Checks ReflectionBridge in two roles. As a cache entry editor, it hands out the entry's dirty
 * file, creates the cache directory, and on abort deletes the file and detaches from the entry. In
 * its context form, it binds its slot's owner to itself.
 */
package ads;

import static org.junit.Assert.*;

import e3.b_2;
import e3.c_2;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReflectionBridgeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void editorHandsOutTheDirtyFileAndAbortDropsIt() throws Exception {
        c_2 cache = new c_2(new File(folder.getRoot(), "cache"), 2);
        b_2 entry = new b_2(cache, "key");
        ReflectionBridge editor = new ReflectionBridge(cache, entry);
        // The entry points back at this editor, which getFile and abort rely on; once the editor
        // is detached, both throw.
        entry.f = editor;
        File dirty = editor.getFile();
        assertEquals(new File(cache.a, "key.0.tmp"), dirty);
        assertTrue(cache.a.isDirectory());
        // The entry is not yet readable, so the editor's written-flags array starts with index 0
        // set.
        assertTrue(((boolean[]) editor.arg)[0]);
        Files.write(dirty.toPath(), new byte[] {1});
        // Abort deletes the dirty file, clears the entry's editor and leaves it unreadable.
        editor.abort();
        assertFalse(dirty.exists());
        assertNull(entry.f);
        assertFalse(entry.e);
        assertThrows(IllegalStateException.class, editor::getFile);
        assertThrows(IllegalStateException.class, editor::abort);

        // For a readable entry, the new editor has no flags array, yet still hands out the same
        // `key.0.tmp` path.
        entry.e = true;
        ReflectionBridge reader = new ReflectionBridge(cache, entry);
        entry.f = reader;
        assertNull(reader.arg);
        assertEquals(dirty, reader.getFile());
    }

    @Test
    public void contextFormBindsItsSlotToItself() {
        C3.i context = new C3.i();
        v3.d_2 connection = new v3.d_2();
        ReflectionBridge bridge = new ReflectionBridge(context, connection);
        // The slot created by the constructor is owned by the bridge itself; the context and the
        // connection are kept as they were passed in.
        assertSame(bridge, ((v3.f_2) bridge.slot).owner);
        assertSame(context, bridge.arg);
        assertSame(connection, bridge.target);
    }
}
