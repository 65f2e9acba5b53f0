package io.flutter.plugin.platform;

/** Flutter's PlatformView under the name these files use; see f_2. */
public interface PlatformView extends f_2 {
}
