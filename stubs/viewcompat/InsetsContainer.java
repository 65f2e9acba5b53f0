package viewcompat;

import android.view.WindowInsets;

/** WindowInsetsCompat under the name super_keyboard uses (field data = the impl). */
public class InsetsContainer extends G.InsetsContainer {
    public final InsetsData data;

    public InsetsContainer(WindowInsets insets) {
        super(new InsetsData(insets));
        this.data = (InsetsData) a;
    }
}
