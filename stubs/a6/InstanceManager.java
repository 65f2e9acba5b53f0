package a6;

/** webview_flutter's InstanceManager as the registrar creates it, with its finalization listener; see c_2. */
public class InstanceManager extends webview.InstanceManager {
    public InstanceManager(A6.AdDataHolder listener) {
    }
}
