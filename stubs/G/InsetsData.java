package G;

import android.view.WindowInsets;

/** Stand-in for androidx.core's WindowInsetsCompat.Impl over platform insets; l() = getSystemWindowInsets. */
public class InsetsData {
    public final WindowInsets insets;

    public InsetsData(WindowInsets insets) {
        this.insets = insets;
    }

    @SuppressWarnings("deprecation")
    public Insets l() {
        return new Insets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
