package io.dcloud.openapi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DCloud's web view activity: a title c, a back button, the progress bar f in g and the
 * WebView with the DCloud clients. m refuses geolocation, l freezes the bar, i restarts it.
 */
public class WebViewActivity extends Activity {
    public final Map<String, String> extraHeaders = new HashMap<>();
    public final List<String> externalSchemes = new ArrayList<>();
    public boolean loaded;
    public boolean m;
    public boolean l;
    public boolean i;
    public TextView c;
    public View backButton;
    public progress.WebProgressBar f;
    public LinearLayout g;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g = new LinearLayout(this);
        g.setOrientation(LinearLayout.VERTICAL);
        c = new TextView(this);
        backButton = new Button(this);
        backButton.setOnClickListener(v -> webView.goBack());
        f = new progress.WebProgressBar(this);
        webView = new WebView(this);
        webView.setWebViewClient(new ad.ui.MultiWebViewClient(this, 3));
        webView.setWebChromeClient(new app.web.ChromeClientDispatcher(this, 2));
        g.addView(backButton);
        g.addView(c);
        g.addView(webView);
        setContentView(g);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url, extraHeaders);
        }
    }
}
