package z0;

import android.media.Spatializer;

/** Stand-in for media3's spatializer state listener (R8 name z0.k). */
public class k_2 implements Spatializer.OnSpatializerStateChangedListener {
    public final p selector;

    public k_2(p selector) {
        this.selector = selector;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        selector.onSpatializerStateChanged();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        selector.onSpatializerStateChanged();
    }
}
