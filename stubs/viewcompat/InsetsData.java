package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

/** WindowInsetsCompat.Impl under the name super_keyboard uses: getInsets(type mask). */
public class InsetsData extends G.InsetsData {
    public InsetsData(WindowInsets insets) {
        super(insets);
    }

    public Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }
}
