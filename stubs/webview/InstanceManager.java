package webview;

/** webview_flutter's InstanceManager under the name these files use; see a6.c_2. */
public class InstanceManager extends a6.c_2 {
    public boolean containsInstance(Object instance) {
        return d(instance);
    }
}
