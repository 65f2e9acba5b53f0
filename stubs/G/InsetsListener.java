package G;

import android.view.View;

/** Stand-in for androidx.core's OnApplyWindowInsetsListener. */
public interface InsetsListener {
    InsetsContainer d(View view, InsetsContainer insets);
}
