package R4;

import android.app.PendingIntent;
import android.os.Build;

import kotlin.jvm.functions.Function0;

/** Stand-in for share_plus's lazy pending-intent flags: mutable from Android 12 on, so the chooser can fill it in. */
public class PendingIntentFlagSupplier implements Function0 {
    public PendingIntentFlagSupplier(int kind) {
    }

    @Override
    public Object invoke() {
        return Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
