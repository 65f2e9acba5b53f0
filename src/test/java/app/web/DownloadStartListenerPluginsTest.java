/*
 * Exercises two download paths. A DownloadStartListener opens a package-archive download as a
 * new-task ACTION_VIEW of its URL. A BrowserView's registered listener instead enqueues a
 * DownloadManager request, taking its title from the Content-Disposition filename.
 */
package app.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadStartListenerPluginsTest {
    @Test
    public void opensOrDownloads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DownloadStartListener(activity, 0).onDownloadStart("https://a.test/f.apk", "UA", null, "application/vnd.android.package-archive", 10);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://a.test/f.apk", opened.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
        browser.BrowserView browser = new browser.BrowserView(activity);
        // Running the browser's work inline lets the request reach the shadow DownloadManager
        // before the test reads it.
        browser.runner = Runnable::run;
        shadowOf(browser).getDownloadListener().onDownloadStart("https://a.test/doc", "UA/1", "attachment; filename=\"r.pdf\"", "application/pdf", 10);
        // getRequest(0) is the first enqueued request, whose title r.pdf comes from the quoted
        // filename in the disposition header.
        var request = shadowOf(shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0));
        assertEquals("https://a.test/doc", request.getUri().toString());
        assertEquals("r.pdf", request.getTitle().toString());
        assertEquals("application/pdf", request.getMimeType().toString());
    }
}
