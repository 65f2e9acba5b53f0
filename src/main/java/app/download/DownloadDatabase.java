/*
 * Keeps one row per download URL in a SQLite table named file, holding the file name, total length
 * and bytes finished, so a download can resume after the process restarts. loadFileInfo builds a
 * DownloadInfo from that row or from defaults, and saveFileInfo writes it back as an
 * update-or-insert.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.webkit.URLUtil;

public final class DownloadDatabase extends SQLiteOpenHelper {
    public DownloadDatabase(Context context, String name, SQLiteDatabase.CursorFactory cf, int version) {
        super(context, name, cf, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table file(fileName varchar,url varchar,length integer,finished integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static DownloadInfo loadFileInfo(SQLiteDatabase database, String url) {
        Cursor cursor = database.query("file", null, "url = ?", new String[]{url}, null, null, null, null);
        DownloadInfo task = new DownloadInfo();
        task.stopped = false;
        // with no stored row, the download is named after its URL
        task.url = url;
        task.fileName = URLUtil.guessFileName(url, null, null);
        if (cursor != null) {
            // If more than one row matches the URL, each row overwrites the task in turn and the
            // last one read wins; with no row, length and finished stay 0 and the name comes from
            // the URL.
            while (cursor.moveToNext()) {
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                int length = cursor.getInt(cursor.getColumnIndex("length"));
                int finished = cursor.getInt(cursor.getColumnIndex("finished"));
                task.stopped = false;
                task.fileName = fileName;
                task.url = url;
                task.length = length;
                task.finished = finished;
            }
            cursor.close();
        }
        return task;
    }

    public static void saveFileInfo(SQLiteDatabase database, DownloadInfo info) {
        ContentValues value = new ContentValues();
        value.put("fileName", info.fileName);
        value.put("length", info.length);
        value.put("finished", info.finished);
        // update returns the number of rows changed; zero means the URL has no row yet, as on the
        // first save of a fresh download, so the url column is added and a row is inserted.
        if (database.update("file", value, "url = ?", new String[]{info.url}) == 0) {
            value.put("url", info.url);
            database.insert("file", null, value);
        }
    }
}
