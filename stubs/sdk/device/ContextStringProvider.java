package sdk.device;

import android.content.Context;

/** Stand-in for a device-id helper's provider interface: one vendor's id for this device. */
public interface ContextStringProvider {
    String resolveId(Context context);
}
