package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.inject.Provider;

import app.task2.TaskDispatcher;
import encoding.Encoding;
import guard.CriticalSection;
import metrics.DropReason;
import metrics.DroppedEventStats;
import metricsbuild.DroppedEventStatsBuilder;
import priority.PriorityMapper;
import transport.NetworkRequest;

/**
 * Stand-in for datatransport's SQLite event store: events with their payload chunks and metadata,
 * transport contexts and dropped-event counts in one database; it is also the scheduler's guard.
 */
public class EventStore extends SQLiteOpenHelper implements Q3.EventStoreTask, Q3.i, R3.Dispatcher {
    public static final Encoding defaultEncoding = new Encoding("proto");
    public final EventStoreConfig config;
    public final Clock clock;
    public final Provider packageNameProvider;

    public interface Clock {
        long getTime();
    }

    public EventStore(Context context, String name, EventStoreConfig config, Clock clock, Provider packageNameProvider) {
        super(context, name, null, 1);
        this.config = config;
        this.clock = clock;
        this.packageNameProvider = packageNameProvider;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts(_id) ON DELETE CASCADE, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL)");
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE, sequence_num INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (event_id, sequence_num))");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.getTime()});
    }

    /**
     * Does nothing here, while the library's store runs schema migrations on upgrade; this stub
     * always opens as version 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDb() {
        return getWritableDatabase();
    }

    public static Long getTransportContextId(SQLiteDatabase db, NetworkRequest request) {
        ArrayList<String> args = new ArrayList<>();
        args.add(request.backendName);
        args.add(String.valueOf(PriorityMapper.toValue(request.priority)));
        if (request.extras != null) {
            args.add(Base64.encodeToString(request.extras, 0));
        }
        String where = "backend_name = ? AND priority = ? AND extras " + (request.extras == null ? "IS NULL" : "= ?");
        try (Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, where, args.toArray(new String[0]), null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    public Object inTransaction(TransactionFunction function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object runCriticalSection(CriticalSection section) {
        try {
            getDb();
        } catch (SQLiteException e) {
            throw new R3.a_2(e);
        }
        return inTransaction(db -> section.storeEvent());
    }

    @Override
    public Object i(CriticalSection section) {
        return runCriticalSection(section);
    }

    public void recordLogEventDropped(long count, DropReason reason, String source) {
        inTransaction(db -> {
            Object[] key = {source, reason.ordinal()};
            ((SQLiteDatabase) db).execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
            ((SQLiteDatabase) db).execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, source, reason.ordinal()});
            return null;
        });
    }

    @Override
    public List loadBatch(NetworkRequest request) {
        return (List) inTransaction(db -> {
            SQLiteDatabase database = (SQLiteDatabase) db;
            ArrayList events = new ArrayList();
            Long contextId = getTransportContextId(database, request);
            if (contextId == null) {
                return events;
            }
            String[] columns = {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"};
            // Reads every event of the context with no row limit, where the library's query caps
            // each batch at its configured load size.
            try (Cursor cursor = database.query("events", columns, "context_id = ?", new String[]{contextId.toString()}, null, null, "_id")) {
                new TaskDispatcher(this, events, request, 2).apply(cursor);
            }
            for (Object event : events) {
                PersistedEvent persisted = (PersistedEvent) event;
                try (Cursor cursor = database.query("event_metadata", new String[]{"name", "value"}, "event_id = ?", new String[]{String.valueOf(persisted.id)}, null, null, null)) {
                    while (cursor.moveToNext()) {
                        persisted.event.metadata.put(cursor.getString(0), cursor.getString(1));
                    }
                }
            }
            return events;
        });
    }

    @Override
    public void recordSuccess(List events) {
        inTransaction(db -> {
            for (Object event : events) {
                ((SQLiteDatabase) db).delete("events", "_id = ?", new String[]{String.valueOf(((PersistedEvent) event).id)});
            }
            return null;
        });
    }

    /** Deletes the events older than the configured age, counting them as dropped for being too old. */
    @Override
    public int cleanUp() {
        String[] before = {String.valueOf(clock.getTime() - config.eventCleanUpAge)};
        return (Integer) inTransaction(db -> {
            SQLiteDatabase database = (SQLiteDatabase) db;
            try (Cursor cursor = database.rawQuery("SELECT transport_name, COUNT(*) FROM events WHERE timestamp_ms < ? GROUP BY transport_name", before)) {
                while (cursor.moveToNext()) {
                    recordLogEventDropped(cursor.getLong(1), DropReason.MESSAGE_TOO_OLD, cursor.getString(0));
                }
            }
            return database.delete("events", "timestamp_ms < ?", before);
        });
    }

    @Override
    public DroppedEventStats loadClientMetrics() {
        return (DroppedEventStats) inTransaction(db -> {
            try (Cursor cursor = ((SQLiteDatabase) db).rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0])) {
                return new TaskDispatcher(this, new HashMap(), new DroppedEventStatsBuilder(), 4).apply(cursor);
            }
        });
    }
}
