package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for appcompat's Toolbar (R8 field K = its expanded-item presenter). */
public class Toolbar extends FrameLayout {
    public widget.ExpandedItemPresenter K;

    public Toolbar(Context context) {
        super(context);
    }
}
