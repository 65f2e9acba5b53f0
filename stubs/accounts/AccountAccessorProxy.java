package accounts;

import android.os.IBinder;

/** Stand-in for Play services' IAccountAccessor proxy: an account accessor in another process. */
public class AccountAccessorProxy implements AccountAccessor {
    final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
