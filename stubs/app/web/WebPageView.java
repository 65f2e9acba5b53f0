package app.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ad.ui.MultiWebViewClient;

/** Stand-in for one page of the Alipay SDK's H5 pay window: back and refresh buttons, a progress bar and a WebView. */
public class WebPageView extends LinearLayout implements R1.r_2 {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final WebPageContainer container;
    public final WebPageHost listener;
    public final BooleanPair options;
    public final View backButton;
    public final View refreshButton;
    public final ProgressBar progressBar;
    private final WebView webView;

    public WebPageView(Context context, WebPageContainer container, BooleanPair options) {
        super(context);
        setOrientation(VERTICAL);
        this.container = container;
        this.listener = container;
        this.options = options;
        LinearLayout bar = new LinearLayout(context);
        backButton = button(bar, "<");
        refreshButton = button(bar, "\u21bb");
        refreshButton.setVisibility(INVISIBLE);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        webView = new WebView(context);
        webView.setWebViewClient(new MultiWebViewClient(this, 1));
        webView.setWebChromeClient(new ChromeClientDispatcher(this, 0));
        addView(bar);
        addView(progressBar);
        addView(webView, new LayoutParams(-1, 0, 1f));
    }

    private View button(LinearLayout bar, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new ClickDispatcher(this, 0));
        bar.addView(button);
        return button;
    }

    public WebView getWebView() {
        return webView;
    }

    public View getRefreshButton() {
        return refreshButton;
    }

    public String getUrl() {
        return webView.getUrl();
    }

    /** Loads a URL or a javascript: call into this page. */
    @Override
    public void b(String url) {
        webView.loadUrl(url);
    }

    /** Once this page has slid in, the pages beneath it are hidden. */
    public void onAnimationDone() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View page = container.getChildAt(i);
            if (page != this) {
                page.setVisibility(INVISIBLE);
            }
        }
    }
}
