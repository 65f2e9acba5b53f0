package viewcompat;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for androidx ViewCompat.getRootWindowInsets: the root insets of the view's window, or null when it has none. */
public class RootInsets {
    public static InsetsContainer of(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new InsetsContainer(insets);
    }
}
