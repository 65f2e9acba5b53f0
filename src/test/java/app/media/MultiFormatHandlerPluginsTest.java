/*
 * Checks resolveId against a bound system service that a Binder fakes under Robolectric. The id
 * comes from the service's reply, the connection is unbound afterwards, and a service that cannot
 * be bound yields null.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MultiFormatHandlerPluginsTest {
    @Test
    public void deviceId() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication system = shadowOf(app);
        // Makes bindService call onServiceConnected at once, so resolveId gets the binder without
        // waiting on a looper.
        system.setBindServiceCallsOnServiceConnectedDirectly(true);
        String pkg = "com.samsung.android.deviceidservice";
        Intent intent = new Intent().setClassName(pkg, pkg + ".DeviceIdService");
        system.setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), new Binder() {
            // Rejects a call whose interface token differs, and answers the id only for
            // transaction code 1.
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(pkg + ".IDeviceIdService");
                reply.writeNoException();
                reply.writeString(code == 1 ? "oaid-9" : null);
                return true;
            }
        });
        assertEquals("oaid-9", MultiFormatHandler.getInstance().resolveId(app));
        // One unbound connection shows that resolveId unbinds after reading the id.
        assertEquals(1, system.getUnboundServiceConnections().size());
        system.declareComponentUnbindable(intent.getComponent());
        // Once the component is declared unbindable the bind fails, and resolveId returns null.
        assertNull(MultiFormatHandler.getInstance().resolveId(app));
    }
}
