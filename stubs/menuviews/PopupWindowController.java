package menuviews;

import android.view.View;
import android.widget.PopupWindow;

/** Stand-in for appcompat's MenuPopupHelper: a popup window shown below its anchor. */
public class PopupWindowController {
    public final PopupWindow window;
    public View anchor;

    public PopupWindowController(View content, View anchor) {
        this.window = new PopupWindow(content, -2, -2);
        this.anchor = anchor;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /**
     * Ignores useOffsets and showTitle, which appcompat's helper honours, and always drops below
     * anchor.
     */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        window.showAsDropDown(anchor, x, y);
    }
}
