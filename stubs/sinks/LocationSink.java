package sinks;

import android.location.Location;

/** Stand-in for geolocator's position callback. */
public interface LocationSink {
    void accept(Location location);
}
