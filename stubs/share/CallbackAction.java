package share;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for the OpenID helper's service connection: it puts the service's proxy in the handler's first slot and wakes whoever waits on fourth. */
public final class CallbackAction implements ServiceConnection {
    public final SharePlusHandler handler;

    public CallbackAction(SharePlusHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        handler.first = new M1.OpenIdProxy(service);
        synchronized (handler.fourth) {
            handler.fourth.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        handler.first = null;
    }
}
