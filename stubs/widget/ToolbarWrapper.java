package widget;

import android.view.View;
import android.view.Window;

/** Stand-in for appcompat's ToolbarWidgetWrapper: its toolbar and window callback. */
public class ToolbarWrapper {
    public final View toolbar;
    public Window.Callback callback;

    public ToolbarWrapper(View toolbar, Window.Callback callback) {
        this.toolbar = toolbar;
        this.callback = callback;
    }
}
