package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Stand-in for url_launcher's in-app WebViewActivity: c is its WebView, which may open popup windows. */
public class WebViewActivity extends Activity {
    public WebView c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = new WebView(this);
        c.getSettings().setSupportMultipleWindows(true);
        c.setWebChromeClient(new app.web.ChromeClientDispatcher(this, 1));
        setContentView(c);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            c.loadUrl(url);
        }
    }
}
