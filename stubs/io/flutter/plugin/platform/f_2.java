package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for Flutter's PlatformView (R8 name f): b is dispose. */
public interface f_2 {
    View getView();

    void b();
}
