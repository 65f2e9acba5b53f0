/*
 * Tests share handling on a Robolectric application. File sharing copies sources into a share_plus
 * cache folder and starts an intent that wraps a SEND or SEND_MULTIPLE intent under EXTRA_INTENT.
 * Text sharing from an activity starts for result. A separately built handler reads an OUID from a
 * binder passed in as the connected service. Without an activity, the reply gets success with a
 * fixed unavailable value.
 */
package share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import testing.Reply;

@RunWith(RobolectricTestRunner.class)
public class SharePlusHandlerPluginsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final Reply reply = new Reply();
    final SharePlusHandler share = new SharePlusHandler(app, new R4.ShareUnavailableManager(new I4.ResultCallback(reply)));

    /**
     * Creates a file in the app's files folder containing its own name and returns its path.
     */
    String file(String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        new FileWriter(file).append(name).close();
        return file.getPath();
    }

    Intent shared() {
        return shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharesFilesWithoutActivity() throws IOException {
        share.shareFiles(List.of(file("a.png"), file("b.jpg")), List.of("image/png", "image/jpeg"), "look", null);
        Intent sent = shared();
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(List.of(Intent.ACTION_SEND_MULTIPLE, "image/*", "look", "cn.coleai.sonar.flutter.share_provider"),
                List.of(sent.getAction(), sent.getType(), sent.getStringExtra(Intent.EXTRA_TEXT), uris.get(1).getAuthority()));
        assertTrue(new File(app.getCacheDir(), "share_plus/b.jpg").isFile());
        testing.WebViewDart.idle();
        assertEquals(List.of("success", "dev.fluttercommunity.plus/share/unavailable"), reply.got);
        share.shareFiles(List.of(file("a.png"), file("c.txt")), List.of("image/png", "text/plain"), null, null);
        assertEquals("*/*", shared().getType());
        share.shareFiles(List.of(file("c.txt")), List.of("text/plain"), null, "subject");
        assertEquals(Intent.ACTION_SEND, shared().getAction());
        String cached = new File(app.getCacheDir(), "share_plus/c.txt").getPath();
        // A file already inside the share cache is refused with IOException, as is a path that
        // does not exist.
        assertThrows(IOException.class, () -> share.shareFiles(List.of(cached), null, null, null));
        assertThrows(IOException.class, () -> share.shareFiles(List.of(app.getFilesDir() + "/none"), null, null, null));
    }

    @Test
    public void sharesTextFromActivity() {
        D5.ActivityHolder activity = Robolectric.buildActivity(D5.ActivityHolder.class).setup().get();
        // With an activity set, the share starts for result with request code 22643 and the reply
        // stays unanswered.
        share.second = activity;
        share.shareText("hi", "subject");
        var started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(22643, started.requestCode);
        Intent sent = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(List.of("hi", "subject"), List.of(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_SUBJECT)));
        assertNull(reply.got);
    }

    @Test
    public void ouidFromOpenIdService() throws Exception {
        String[] answer = {"OUID-1"};
        List<String> asked = new ArrayList<>();
        SharePlusHandler openId = new SharePlusHandler();
        ((CallbackAction) openId.fifth).onServiceConnected(null, new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.heytap.openid.IOpenID");
                asked.addAll(Arrays.asList(data.readString(), data.readString(), data.readString()));
                reply.writeNoException();
                reply.writeString(answer[0]);
                return true;
            }
        });
        assertEquals("OUID-1", openId.getOuid(app));
        assertEquals(List.of(app.getPackageName(), "OUID"), List.of(asked.get(0), asked.get(2)));
        answer[0] = null;
        // A null answer from the service comes back as an empty string.
        assertEquals("", openId.getOuid(app));
    }
}
