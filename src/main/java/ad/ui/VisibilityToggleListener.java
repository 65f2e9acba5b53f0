/*
 * Click listener that flips the target between GONE and VISIBLE; both kind branches are identical.
 */
package ad.ui;

import android.view.View;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;

/**
 * 显示/隐藏控制监听器
 */
public final class VisibilityToggleListener implements View.OnClickListener {
    public final int kind;

    /**
     * The view whose visibility is toggled; the clicked view passed to onClick is ignored.
     */
    public final View target;

    public VisibilityToggleListener(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        switch (this.kind) {
            case 0: {
                int ignored = AppInfoViewActivity.f;
                // Only GONE counts as hidden: an INVISIBLE target goes to GONE on the first click
                // and becomes visible only on the second.
                if (target.getVisibility() == View.GONE) {
                    target.setVisibility(View.VISIBLE);
                } else {
                    target.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                int ignored = AppInfoViewActivity.f;
                if (target.getVisibility() == View.GONE) {
                    target.setVisibility(View.VISIBLE);
                } else {
                    target.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
