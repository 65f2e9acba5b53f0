package ui;

import android.view.Display;

/** Stand-in for Flutter's FlutterActivity: the activity that hosts the engine and that plugins are handed. */
public class HostActivity extends android.app.Activity {
    /** The display the activity's window is on. */
    @Override
    public Display getDisplay() {
        return getWindowManager().getDefaultDisplay();
    }
}
