package browser;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

/** Stand-in for the in-app browser's download job: hands the file to the system download manager. */
public class DownloadRequest implements Runnable {
    public final app.web.DownloadStartListener listener;
    public final String url;
    public final String userAgent;
    public final String contentDisposition;
    public final String mimeType;

    public DownloadRequest(app.web.DownloadStartListener listener, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        this.listener = listener;
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
    }

    @Override
    public void run() {
        Context context = ((BrowserView) listener.target).getContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.addRequestHeader("User-Agent", userAgent);
        request.setMimeType(mimeType);
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
