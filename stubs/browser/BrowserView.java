package browser;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for an SDK's in-app browser view: its downloads run on runner. */
public class BrowserView extends WebView {
    public Executor runner = Executors.newSingleThreadExecutor();

    public BrowserView(Context context) {
        super(context);
        setDownloadListener(new app.web.DownloadStartListener(this, 1));
    }
}
