package M1;

import android.os.IBinder;

/** Stand-in for the OpenID interface's proxy: remote is the service's binder. */
public class OpenIdProxy implements OpenIdStub {
    public final IBinder remote;

    public OpenIdProxy(IBinder remote) {
        this.remote = remote;
    }
}
