/*
 * Robolectric tests of the location-settings result paths, with TaskDispatcher kind 0 as the
 * failure listener and SuccessDispatcher for success. task() attaches a listener with a
 * synchronous executor, so each callback runs inside setException or setResult. fail() pairs a
 * host activity with a status callback that writes into got. moveTo() simulates a GPS fix and
 * drains pending work, after which updates reach the client's sink, which also writes into got.
 */
package app.task2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.*;
import apierror.*;
import com.google.android.gms.common.api.Status;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import tasks.*;

/** geolocator: the settings check's failure (TaskDispatcher.onFailure) and success (app.task.TaskRunnable default). */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherPluginsTest {
    final List<Object> got = new ArrayList<>();
    final location.LocationSettingsHelper client = new location.LocationSettingsHelper(RuntimeEnvironment.getApplication(), got::add,
            new LocationRequest.Builder(1000).build());

    /**
     * Runnable::run makes the listener run on this thread when the task completes.
     */
    PendingTask task(Object listener) {
        return new PendingTask().addListener(new ListenerEntry(Runnable::run, listener));
    }

    void fail(ui.HostActivity activity, Exception e) {
        task(new TaskDispatcher(client, activity, (callback.StatusCallback) got::add, 0)).setException(e);
    }

    Location at(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        return location;
    }

    void moveTo(double latitude) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(at(latitude));
        testing.WebViewDart.idle();
    }

    @Test
    public void settingsFailure() {
        ui.HostActivity activity = Robolectric.buildActivity(ui.HostActivity.class).setup().get();
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
        client.requestCode = 77;
        // A resolvable status 6 with an activity starts the resolution using the client's request
        // code, 77 here.
        fail(activity, new ResolvableError(new Status(6, resolution)));
        assertEquals(77, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // Without an activity, with status 4, or with a plain ApiError of status 8, the status
        // callback receives 3 each time.
        fail(null, new ResolvableError(new Status(6, resolution)));
        fail(activity, new ResolvableError(new Status(4, resolution)));
        fail(activity, new ApiError(new Status(8, null)));
        assertEquals(List.of(3, 3, 3), got);
        got.clear();
        // Status 8502 reports no status. Instead the client starts location updates, so the next
        // simulated fix reaches got.
        fail(activity, new ApiError(new Status(8502, null)));
        moveTo(31.2);
        assertEquals(31.2, ((Location) got.get(0)).getLatitude(), 0);
    }

    @Test
    public void settingsOkAndLastLocation() {
        // SuccessDispatcher kind 1 starts updates on the client once the settings pass, and the
        // fix at 48.1 then arrives.
        task(new locations.SuccessDispatcher(1, client)).setResult(new settings.SettingsResult());
        moveTo(48.1);
        // Kind 0 hands the task's location straight to the sink.
        task(new locations.SuccessDispatcher(0, (sinks.LocationSink) got::add)).setResult(at(52.5));
        assertEquals(List.of(48.1, 52.5), List.of(((Location) got.get(0)).getLatitude(), ((Location) got.get(1)).getLatitude()));
    }
}
