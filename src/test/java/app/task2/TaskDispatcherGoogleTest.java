/*
 * Robolectric tests for a SQLite-backed event store, reached through the TaskDispatcher kinds that
 * store events and through the store's own load and metrics calls. store() wires in a fixed
 * database name, a clock that reads the now field and a fixed namespace supplier, so a test can
 * move time by assigning now. Events are written, then read back either as PersistedEvent batches
 * or by raw COUNT queries on the tables.
 */
package app.task2;

import static org.junit.Assert.*;

import android.database.Cursor;

import encoding.Encoding;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.PersistedEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import metrics.DropReason;
import metrics.DroppedEvent;
import metrics.DroppedEventStats;
import metrics.LogSourceMetrics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priority.PriorityMapper;
import scheduling.ShareComponents;
import transport.EncodedPayload;
import transport.NetworkRequest;
import transport.TransportEvent;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherGoogleTest {
    /**
     * Milliseconds in one day, passed as the last config value.
     */
    static final long DAY = 86400000L;
    final NetworkRequest request = new NetworkRequest("cct", new byte[]{1, 2}, PriorityMapper.Priority.HIGHEST);

    /**
     * Current time for the store's clock; the metrics test advances it to close the reporting
     * window.
     */
    long now = 5000;

    EventStore store(EventStoreConfig config) {
        return new EventStore(RuntimeEnvironment.getApplication(), "events.db", config, () -> now, () -> "cn.coleai.sonar");
    }

    /**
     * Builds an event with event time 1000, 7 as the second number, a JSON payload from the
     * string's bytes, an optional code and a mutable copy of the metadata.
     */
    static TransportEvent event(String name, String payload, Integer code, Map metadata) {
        return new TransportEvent(name, 1000, 7, new EncodedPayload(new Encoding("json"), payload.getBytes()), code, new HashMap(metadata));
    }

    /**
     * Reads the first column of the first row of a scalar query; try-with-resources closes the
     * cursor.
     */
    static long count(EventStore store, String sql) {
        try (Cursor c = store.getDb().rawQuery(sql, null)) {
            c.moveToNext();
            return c.getLong(0);
        }
    }

    @Test
    public void storesEventsInlineOrChunkedAndLoadsThemBack() {
        // Allows up to 1<<20 = 1,048,576 bytes of storage. The three payload rows asserted below
        // fit a 4-byte limit: "abcd" stays inline and the 10-byte payload splits into 4+4+2.
        EventStore store = store(new EventStoreConfig(1 << 20, 4, DAY));
        List<Object> scheduled = new ArrayList<>();
        // Uses a synchronous executor and a scheduler that records the backend name plus the
        // attempt; each storeEvent schedules once, giving "cct1" twice.
        ShareComponents parts = new ShareComponents(Runnable::run, name -> null, (r, attempt, force) -> scheduled.add(r.backendName + attempt), store, store);
        new TaskDispatcher(parts, request, event("small", "abcd", 7, Map.of("k", "v")), 1).storeEvent();
        new TaskDispatcher(parts, request, event("big", "0123456789", null, Map.of()), 1).storeEvent();
        // Clearing the stored encoding of the chunked event checks the fallback: it loads back as
        // "proto".
        store.getDb().execSQL("UPDATE events SET payload_encoding = NULL WHERE transport_name = ?", new Object[]{"big"});

        // A new request with equal name, extras and priority finds the stored events, so contexts
        // are matched by value.
        List<PersistedEvent> got = store.loadBatch(new NetworkRequest("cct", new byte[]{1, 2}, PriorityMapper.Priority.HIGHEST));
        assertEquals(List.of("cct1", "cct1"), scheduled);
        // Both events share one transport context row.
        assertEquals(1, count(store, "SELECT COUNT(*) FROM transport_contexts"));
        assertEquals(3, count(store, "SELECT COUNT(*) FROM event_payloads"));
        assertEquals("abcd", new String(got.get(0).event.payload.bytes));
        assertEquals("json", got.get(0).event.payload.encoding.name);
        assertEquals(Integer.valueOf(7), got.get(0).event.code);
        assertEquals(Map.of("k", "v"), got.get(0).event.metadata);
        assertEquals(1000, got.get(0).event.eventMillis);
        assertEquals("0123456789", new String(got.get(1).event.payload.bytes));
        assertEquals("proto", got.get(1).event.payload.encoding.name);
        assertNull(got.get(1).event.code);
        // A request with null extras matches no context and loads nothing.
        assertTrue(store.loadBatch(new NetworkRequest("cct", null, PriorityMapper.Priority.HIGHEST)).isEmpty());
    }

    @Test
    public void fullStoreDropsEventAndMetricsCountDropsBySource() {
        // A 1-byte limit makes the store full, so storing returns -1, drops the event and counts
        // one CACHE_FULL drop.
        EventStore store = store(new EventStoreConfig(1, 100, DAY));
        assertEquals(-1L, store.inTransaction(new TaskDispatcher(store, event("e", "x", null, Map.of()), request, 3)));
        // Drops for the same source and reason add up: 2 + 3 = 5 SERVER_ERROR.
        store.recordLogEventDropped(2, DropReason.SERVER_ERROR, "e");
        store.recordLogEventDropped(3, DropReason.SERVER_ERROR, "e");
        // A raw row with reason code 9 is reported as REASON_UNKNOWN with count 4.
        store.getDb().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", new Object[]{"other", 9, 4});

        // The window runs from 5000, the clock's value before this line, to 9000, its value when
        // the metrics are loaded.
        now = 9000;
        DroppedEventStats stats = store.loadClientMetrics();
        Map<String, Map<DropReason, Long>> bySource = new HashMap<>();
        for (Object o : stats.sources) {
            LogSourceMetrics source = (LogSourceMetrics) o;
            Map<DropReason, Long> counts = new HashMap<>();
            for (Object d : source.events) {
                counts.put(((DroppedEvent) d).reason, ((DroppedEvent) d).count);
            }
            bySource.put(source.source, counts);
        }
        assertEquals(Map.of("e", Map.of(DropReason.CACHE_FULL, 1L, DropReason.SERVER_ERROR, 5L),
                "other", Map.of(DropReason.REASON_UNKNOWN, 4L)), bySource);
        // The dropped event left no row behind.
        assertEquals(0, count(store, "SELECT COUNT(*) FROM events"));
        assertEquals(5000, stats.window.startMs);
        assertEquals(9000, stats.window.endMs);
        assertEquals(EventStoreConfig.DEFAULT.maxStorageSizeInBytes, stats.global.storage.maxBytes);
        assertTrue(stats.global.storage.currentBytes > 0);
        assertEquals("cn.coleai.sonar", stats.appNamespace);
    }
}
