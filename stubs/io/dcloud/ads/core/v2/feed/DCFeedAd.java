package io.dcloud.ads.core.v2.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for uni-ad's feed ad: render builds its view and reports it; the view reports a show
 * when it is attached to a window and a click when it is clicked.
 */
public class DCFeedAd {
    public final Context context;
    public final String adpid;
    public View view;
    public boolean destroyed;

    public DCFeedAd(Context context, String adpid) {
        this.context = context;
        this.adpid = adpid;
    }

    public void render(DCFeedAdInteractionListener listener) {
        TextView view = new TextView(context);
        view.setText(adpid);
        view.setOnClickListener(v -> listener.onClick());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        this.view = view;
        listener.onRenderSuccess();
    }

    public View getFeedAdView(Activity activity) {
        return view;
    }

    public void destroy() {
        destroyed = true;
        view = null;
    }
}
