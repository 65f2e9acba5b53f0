package accounts;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for Play services' IAccountAccessor.Stub: an in-process account accessor. */
public abstract class AccessorBinder extends Binder implements AccountAccessor {
    public static int marker;

    public AccessorBinder() {
        attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
