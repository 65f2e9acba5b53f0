package location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;

/**
 * Stand-in for geolocator's fused location client: startUpdates hands each position of the request
 * to sink; requestCode is the code its settings resolution is started with.
 */
public class LocationSettingsHelper {
    public final Context context;
    public final sinks.LocationSink sink;
    public int requestCode;
    public LocationRequest locationRequest;
    private final LocationListener listener;

    public LocationSettingsHelper(Context context, sinks.LocationSink sink, LocationRequest request) {
        this.context = context;
        this.sink = sink;
        this.locationRequest = request;
        this.listener = sink::accept;
    }

    public void startUpdates(LocationRequest request) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request, context.getMainExecutor(), listener);
    }
}
