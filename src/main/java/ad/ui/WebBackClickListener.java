/*
 * Back button for the web view activity: kind 0 steps back through the page history while any
 * remains and finishes the activity once none does, while any other kind finishes at once.
 */
package ad.ui;

import android.view.View;

import com.alliance.ssp.ad.activity.SAAllianceWebViewActivity;

/**
 * WebView返回点击监听器
 */
public final class WebBackClickListener implements View.OnClickListener {
    public final int kind;

    public final SAAllianceWebViewActivity activity;

    public WebBackClickListener(SAAllianceWebViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SAAllianceWebViewActivity activity = this.activity;
        switch (i) {
            case 0:
                // canGoBack on field d decides, so after opening a page and following one link,
                // the first click returns to the first page and the next click closes the
                // activity.
                if (activity.d.canGoBack()) {
                    activity.d.goBack();
                    return;
                } else {
                    activity.finish();
                    return;
                }
            default:
                activity.finish();
                return;
        }
    }
}
