/** Stand-in for the Alliance SSP SDK's landing-page WebView activity. */
package com.alliance.ssp.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class SAAllianceWebViewActivity extends Activity {
    public static int logLevel;
    public WebView d;
    public String requestedWith;
    public int requestMode;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        d = new WebView(this);
        setContentView(d);
    }
}
