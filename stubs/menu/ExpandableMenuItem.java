package menu;

import android.view.View;

/** Stand-in for appcompat's MenuItemImpl: a menu item whose action view can be expanded and collapsed. */
public class ExpandableMenuItem {
    public final View actionView;
    public boolean expanded;

    public ExpandableMenuItem(View actionView) {
        this.actionView = actionView;
    }

    public boolean collapseActionView() {
        if (!expanded) {
            return false;
        }
        expanded = false;
        actionView.setVisibility(View.GONE);
        return true;
    }
}
