package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.TimeWindow;

/** Stand-in for datatransport's time-window query: from the last metrics upload to now. */
public class WindowQuery implements TransactionFunction {
    final long now;

    public WindowQuery(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object db) {
        try (Cursor cursor = ((SQLiteDatabase) db).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0])) {
            cursor.moveToNext();
            return new TimeWindow(cursor.getLong(0), now);
        }
    }
}
