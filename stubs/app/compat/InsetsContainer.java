package app.compat;

import android.view.View;
import android.view.WindowInsets;

/** WindowInsetsCompat under the name androidx.window uses; wrap = toWindowInsetsCompat (the view is unused here). */
public class InsetsContainer extends viewcompat.InsetsContainer {
    public InsetsContainer(WindowInsets insets) {
        super(insets);
    }

    public static InsetsContainer wrap(View view, WindowInsets insets) {
        return new InsetsContainer(insets);
    }
}
