package app.deviceid;

import android.os.RemoteException;

/** Stand-in for Samsung's device-id service interface. */
public interface DeviceIdInterface {
    String getId() throws RemoteException;
}
