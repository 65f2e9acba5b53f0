package a6;

/** Stand-in for webview_flutter's FlutterAssetManager, kept by the registrar. */
public class BinaryMessengerHolder {
}
