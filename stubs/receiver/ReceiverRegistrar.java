/** Stand-in for the Alliance SDK's helper that keeps one dynamically registered receiver. */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

public class ReceiverRegistrar {
    public Object context;
    public BroadcastReceiver receiver;
    public boolean registered;

    public ReceiverRegistrar(int kind, boolean flag) {
    }

    public static boolean isValidAction(String[] actions) {
        for (String action : actions) {
            if (TextUtils.isEmpty(action)) {
                return false;
            }
        }
        return true;
    }

    public void unregister() {
        if (registered) {
            registered = false;
            ((Context) context).getApplicationContext().unregisterReceiver(receiver);
        }
    }
}
