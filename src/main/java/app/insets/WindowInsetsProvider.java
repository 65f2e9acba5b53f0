/*
 * Reads the insets of the current window through the window manager's metrics and wraps them in an
 * insets container, through one shared instance.
 */
package app.insets;

import app.compat.InsetsContainer;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

/** Retrieves the current window insets from the window metrics. */
public final class WindowInsetsProvider {

    public static final WindowInsetsProvider INSTANCE = new WindowInsetsProvider();

    public final InsetsContainer computeInsets(Context context) {
        // Fetches the window manager as a typed system service and asks it for the metrics of the
        // window as it is now, so each call reflects the latest size and insets.
        WindowMetrics currentWindowMetrics = context.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
        // The first argument to the wrapper is passed as null; only the platform insets are
        // supplied.
        InsetsContainer insetsContainer = InsetsContainer.wrap(null, windowInsets);
        return insetsContainer;
    }
}
