/** Stand-in for androidx ContextCompat.registerReceiver with flags. */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class ReceiverCompat {
    /**
     * The flags go straight to the platform call unchecked, whereas androidx ContextCompat throws
     * unless exactly one exported flag is set.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }
}
