/*
 * Click listener whose kind picks the action: kinds 0 and 1 both run the ViewInsetsAction stored
 * as target, and any other kind passes the target activity and the clicked view to
 * PrivacyQueryActivity.a.
 */
package ad.ui;

import android.view.View;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;
import com.sigmob.sdk.base.PrivacyQueryActivity;

/**
 * 点击事件分发器
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                int ignored = AppInfoViewActivity.f;
                ((ViewInsetsAction) obj).runAction();
                return;
            }
            case 1: {
                int ignored = AppInfoViewActivity.f;
                ((ViewInsetsAction) obj).runAction();
                return;
            }
            // Here the target must be a PrivacyQueryActivity, or the cast throws.
            default:
                PrivacyQueryActivity.a((PrivacyQueryActivity) obj, view);
                return;
        }
    }
}
