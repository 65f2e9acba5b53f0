package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for Flutter's PlatformView: the view shown for a platform view id, and its disposal. */
public interface PlatformView {
    View getView();

    void dispose();
}
