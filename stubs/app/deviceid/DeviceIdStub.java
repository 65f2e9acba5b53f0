package app.deviceid;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for the device-id service's Stub: asInterface gives a proxy whose getId is transaction 1. */
public class DeviceIdStub {
    public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    /**
     * Always wraps the binder in a remote proxy, whereas an AIDL-generated asInterface gives null
     * for a null binder and the local object when it is in the same process.
     */
    public static DeviceIdInterface asInterface(IBinder binder) {
        return () -> {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        };
    }
}
