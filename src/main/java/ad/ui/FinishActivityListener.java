/*
 * Click listener that finishes the stored activity; both kind branches do exactly the same thing,
 * so kind does not change the result.
 */
package ad.ui;

import android.app.Activity;
import android.view.View;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;

/**
 * 关闭Activity监听器
 */
public final class FinishActivityListener implements View.OnClickListener {
    public final int kind;

    public final AppInfoViewActivity activity;

    public FinishActivityListener(AppInfoViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Widening to Activity is enough, as only finish is called; the clicked view argument is
        // ignored.
        Activity activity = this.activity;
        switch (i) {
            case 0: {
                int ignored = AppInfoViewActivity.f;
                activity.finish();
                return;
            }
            default: {
                int ignored = AppInfoViewActivity.f;
                activity.finish();
                return;
            }
        }
    }
}
