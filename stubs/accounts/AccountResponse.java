/*
 * Unlike the Parcelable Play services class, only the status and accessor binder are kept.
 */
package accounts;

import android.os.IBinder;

import status.ConnectionStatus;

/** Stand-in for Play services' ResolveAccountResponse. */
public class AccountResponse {
    public final ConnectionStatus status;
    public final IBinder accessorBinder;

    public AccountResponse(ConnectionStatus status, IBinder accessorBinder) {
        this.status = status;
        this.accessorBinder = accessorBinder;
    }
}
