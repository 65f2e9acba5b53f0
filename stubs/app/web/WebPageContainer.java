package app.web;

import android.content.Context;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.ReflectionBridge;

import com.alipay.sdk.app.H5PayActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pay.PayResults;
import trace.TraceSession;

/**
 * Stand-in for the Alipay SDK's H5 pay window: a stack of pages under a title bar. A page shows
 * a loading dialog until its load starts; a link opens a new page that slides in, and back slides
 * the top page out.
 */
public class WebPageContainer extends FrameLayout implements WebPageHost {
    /** Takes the URLs the pages navigate to. */
    public interface Bridge {
        void call(String url);
    }

    public final H5PayActivity activity;
    public final TraceSession trace = new TraceSession();
    public final TitleBar titleBar;
    public final Bridge jsBridge = this::open;
    public boolean loadError;
    public boolean animating;
    private DialogHolder loading;

    public WebPageContainer(H5PayActivity activity) {
        super(activity);
        this.activity = activity;
        titleBar = new TitleBar(activity);
    }

    public void open(String url) {
        WebPageView top = top();
        WebPageView page = new WebPageView(activity, this, new BooleanPair(false, true));
        addView(page);
        loading = new DialogHolder(activity, url);
        activity.runOnUiThread(new DialogToggleTask(loading, 0));
        page.b(url);
        if (top != null) {
            animating = true;
            Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, 0, 0, 0, 0);
            slideIn.setDuration(300);
            slideIn.setAnimationListener(new ViewRemoveAnimationListener(this, page));
            page.startAnimation(slideIn);
        }
    }

    private WebPageView top() {
        int count = getChildCount();
        return count == 0 ? null : (WebPageView) getChildAt(count - 1);
    }

    /** Back in the top page's history, else closes the top page, else quits the window. */
    @Override
    public void goBack() {
        WebPageView top = top();
        int count = getChildCount();
        if (top.getWebView().canGoBack()) {
            top.getWebView().goBack();
        } else if (count > 1) {
            WebPageView below = (WebPageView) getChildAt(count - 2);
            below.setVisibility(VISIBLE);
            animating = true;
            Animation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, 0, 0, 0, 0);
            slideOut.setDuration(300);
            slideOut.setAnimationListener(new ViewDetachAnimationListener(this, top, below.getWebView().getTitle()));
            top.startAnimation(slideOut);
        } else {
            finishPay(false);
        }
    }

    /** The page has started showing: its loading dialog goes. */
    public void markReady() {
        if (loading != null) {
            activity.runOnUiThread(new DialogToggleTask(loading, 1));
        }
    }

    /**
     * Answers a page's bridge call "func?callbackId=id" through the top page. This stand-in has no
     * native functions, so every call is answered "unsupported".
     */
    public void handleBridgeCall(String call) {
        Uri uri = Uri.parse("alipayjsbridge://" + call);
        Map<String, String> answer = new HashMap<>();
        answer.put("func", uri.getHost());
        answer.put("error", "unsupported");
        new ReflectionBridge(top(), uri.getHost(), uri.getQueryParameter("callbackId")).callBackToJs(new JSONObject(answer));
    }

    /** Closes the window; one closed without the page's result counts as cancelled. */
    public void finishPay(boolean pageGaveResult) {
        if (!pageGaveResult) {
            PayResults.result = PayResults.cancelled();
        }
        activity.finish();
    }

    /** The window's title line. */
    public static final class TitleBar extends LinearLayout {
        private final TextView title;

        TitleBar(Context context) {
            super(context);
            title = new TextView(context);
            addView(title);
        }

        public TextView getTitle() {
            return title;
        }

        public void updateTitle(String text) {
            title.setText(text);
        }
    }
}
