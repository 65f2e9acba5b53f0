package io.flutter.plugin.platform;

import android.content.Context;

/** Stand-in for Flutter's PlatformViewFactory: creates the view for one creation request. */
public interface PlatformViewFactory {
    PlatformView create(Context context, int viewId, Object args);
}
