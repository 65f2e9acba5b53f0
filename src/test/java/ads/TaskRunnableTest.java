/*
 * Covers several TaskRunnable kinds, each chosen by the last constructor argument. Kind 5 inserts
 * a row and reports to a callback, and kind 7 loads an emoji font on an executor. Kinds 13 to 15
 * pass their three arguments on to other classes, and kind 18 scans a process's output into Tika
 * metadata. The other kinds tested, 99 and -1, record a key and may cache a snapshot. Callbacks
 * append to the shared got list, which assertions compare in order.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.czhj.sdk.common.Database.SQLiteBuider;
import com.sigmob.sdk.base.db.a_2;
import com.sigmob.sdk.base.models.rtb.BidResponse;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callbacks.LoadCallback;
import session.*;
import transport.EmojiFontLoader;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    @Test
    public void kind5InsertsTheRowThenTellsTheCallback() {
        // A null path opens an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE point (name TEXT)");
        a_2.a_3 callback = new a_2.a_3() {
            public void onSuccess() { got.add("ok"); }
            public void onFailed(Throwable error) { got.add("failed"); }
        };
        ContentValues values = new ContentValues();
        values.put("name", "click");
        new TaskRunnable(db, new SQLiteBuider.Insert("point", values), callback, 5).run();
        // Inserting into a table that does not exist reaches onFailed instead of escaping as an
        // exception, so got reads ok then failed.
        new TaskRunnable(db, new SQLiteBuider.Insert("missing", values), callback, 5).run();
        assertEquals(Arrays.asList("ok", "failed"), got);
        // Only the first insert wrote a row.
        assertEquals(1, db.rawQuery("SELECT name FROM point WHERE name = ?", new String[] {"click"}).getCount());
    }

    private ThreadPoolExecutor runEmojiLoad() throws Exception {
        // Core size 0 with a 15-second keep-alive. awaitTermination returns true only once the
        // executor has been shut down and drained, so the load itself has to shut it down.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        LoadCallback callback = new LoadCallback() {
            public void onLoaded(ByteBuffer font) { got.add(font.remaining()); }
            public void onFailed(Throwable error) { got.add(error.getMessage()); }
        };
        new TaskRunnable(new EmojiFontLoader(context), callback, executor, 7).run();
        // Waits up to five seconds for the load and the shutdown to finish. A false result fails
        // the test.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        return executor;
    }

    /**
     * Registers a provider that answers the LOAD_EMOJI_FONT intent. The flags decide whether its
     * app counts as a system app.
     */
    private void installFontProvider(int flags) {
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = "fonts.provider";
        provider.name = "fonts.provider.Emoji";
        provider.authority = "fonts.provider.emoji";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(new ComponentName(provider.packageName, provider.name),
                new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
    }

    @Test
    public void kind7LoadsTheProvidersFontOnTheExecutor() throws Exception {
        installFontProvider(ApplicationInfo.FLAG_SYSTEM);
        // The font is a 42-byte stream, so the loaded buffer has 42 bytes remaining.
        shadowOf(context.getContentResolver()).registerInputStream(Uri.parse("content://fonts.provider.emoji/emojicompat-emoji-font"),
                new ByteArrayInputStream(new byte[42]));
        runEmojiLoad();
        assertEquals(Arrays.asList(42), got);
    }

    @Test
    public void kind7WithoutASystemFontProviderFailsAndShutsTheExecutorDown() throws Exception {
        // The load fails the same way both with no provider and with a provider lacking
        // FLAG_SYSTEM. Both runs also shut their executor down, because runEmojiLoad asserts
        // termination.
        runEmojiLoad();
        installFontProvider(0);
        runEmojiLoad();
        String message = "EmojiCompat font provider not available on this device.";
        assertEquals(Arrays.asList(message, message), got);
    }

    @Test
    public void kinds13To15ReachTheirSigmobCalls() {
        com.sigmob.sdk.base.views.b_2 view = new com.sigmob.sdk.base.views.b_2(context);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Kind 13 sets the bitmap as the view's drawable and records the URL on the view.
        new TaskRunnable(view, "http://127.0.0.1/icon.png", bitmap, 13).run();
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
        assertEquals("http://127.0.0.1/icon.png", view.imageUrl);

        com.sigmob.sdk.mraid.a_2 controller = new com.sigmob.sdk.mraid.a_2();
        com.sigmob.sdk.mraid.c_2 bridge = new com.sigmob.sdk.mraid.c_2();
        new TaskRunnable(controller, "mraid.close()", bridge, 14).run();
        // Kinds 14 and 15 are checked only by the static last array, which holds their three
        // arguments in order.
        assertArrayEquals(new Object[] {controller, "mraid.close()", bridge}, com.sigmob.sdk.mraid.a_2.last);

        com.sigmob.sdk.nativead.b_2 loader = new com.sigmob.sdk.nativead.b_2();
        BidResponse response = new BidResponse();
        new TaskRunnable(loader, response, context, 15).run();
        assertArrayEquals(new Object[] {loader, response, context}, com.sigmob.sdk.nativead.b_2.last);
    }

    @Test
    public void kind18ReadsTheProcessOutputIntoTheMetadata() throws Exception {
        ExternalParser parser = new ExternalParser();
        // The first pattern is anchored to the start of a line and captures the text after
        // "Duration: ". The second matches "stereo" anywhere in a line.
        parser.metadataPatterns.put(Pattern.compile("^Duration: (\\S+)"), "duration");
        parser.metadataPatterns.put(Pattern.compile("stereo"), "channels");
        // Three output lines. Both Duration lines match and give 3.5s, then 4s, in output order.
        // Only the Audio line matches stereo.
        Process process = new ProcessBuilder("printf", "Duration: 3.5s\\nAudio: stereo\\nDuration: 4s\\n").start();
        Metadata metadata = new Metadata();
        new TaskRunnable(parser, process.getInputStream(), metadata, 18).run();
        assertArrayEquals(new String[] {"3.5s", "4s"}, metadata.getValues("duration"));
        assertArrayEquals(new String[] {"stereo"}, metadata.getValues("channels"));
    }

    @Test
    public void defaultKindRecordsTheKeyAndCachesASnapshot() {
        StateOwner owner = new StateOwner();
        owner.binding = new binding.StateBinding();
        SessionState state = new SessionState();
        owner.binding.state = state;
        state.renderer = new SessionRenderer();
        state.renderer.model = new SessionModel();
        state.renderer.model.cache = new SnapshotCache();
        Snapshot snapshot = new Snapshot();

        // Kind 99 stores the key, caches the snapshot under id 7 and redraws once.
        new TaskRunnable(owner, "first", new SessionEntry(7, snapshot), 99).run();
        assertEquals("first", state.currentKey);
        assertSame(snapshot, state.renderer.model.cache.entries.get(7));
        assertEquals(1, state.renderer.redraws);

        // Kind -1 takes the same path, but a null snapshot is neither cached nor redrawn, so
        // redraws stays at 1.
        new TaskRunnable(owner, "second", new SessionEntry(8, null), -1).run();
        assertEquals("second", state.currentKey);
        assertFalse(state.renderer.model.cache.entries.containsKey(8));
        assertEquals(1, state.renderer.redraws);
    }
}
