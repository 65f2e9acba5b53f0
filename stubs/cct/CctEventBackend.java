package cct;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.EventBackend;
import metrics.DroppedEventStats;
import transport.TransportEvent;

/**
 * Stand-in for datatransport's CCT backend. It adds the device fields to each event; its upload is
 * not made: it keeps the events and metrics it is given.
 */
public class CctEventBackend implements EventBackend {
    public final List sent = new ArrayList();
    public DroppedEventStats metrics;

    public TransportEvent decorate(TransportEvent event) {
        HashMap metadata = new HashMap(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("manufacturer", Build.MANUFACTURER);
        return new TransportEvent(event.transportName, event.eventMillis, event.uptimeMillis, event.payload, event.code, metadata);
    }

    @Override
    public void send(List events, DroppedEventStats metrics) {
        sent.addAll(events);
        this.metrics = metrics;
    }
}
