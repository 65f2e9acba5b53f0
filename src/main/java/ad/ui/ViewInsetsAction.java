/*
 * Serves two roles: runAction calls the AppInfoViewActivity static method chosen by kind on the
 * stored view, and as an insets listener d pads the stored view top and bottom from the insets and
 * returns the container unchanged.
 */
package ad.ui;

import G.InsetsContainer;
import G.InsetsData;
import G.InsetsListener;

import android.view.View;

import com.alipay.sdk.app.H5PayActivity;
import com.alliance.ssp.ad.activity.AppInfoViewActivity;

/**
 * 视图插入操作监听器
 */
public final class ViewInsetsAction implements InsetsListener {
    public final int kind;

    public final View view;

    public ViewInsetsAction(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public void runAction() {
        View view = this.view;
        switch (this.kind) {
            case 0:
                AppInfoViewActivity.b(view);
                return;
            default:
                AppInfoViewActivity.a(view);
                return;
        }
    }

    @Override
    public InsetsContainer d(View view, InsetsContainer insetsContainer) {
        int ignored = H5PayActivity.j;
        InsetsData data = insetsContainer.a;
        int top = data.l().b;
        int bottom = data.l().d;
        // Left and right padding are reset to 0 on each call, replacing any earlier horizontal
        // padding.
        this.view.setPadding(0, top, 0, bottom);
        return insetsContainer;
    }
}
