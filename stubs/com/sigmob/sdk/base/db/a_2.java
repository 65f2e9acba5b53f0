package com.sigmob.sdk.base.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.czhj.sdk.common.Database.SQLiteBuider;

/** Stand-in for Sigmob's database helper (R8 name a): runs an insert and tells its callback. */
public class a_2 {
    /** Callback of an insert. */
    public interface a_3 {
        void onSuccess();

        void onFailed(Throwable error);
    }

    public static void c(SQLiteDatabase db, SQLiteBuider.Insert insert, a_3 callback) {
        try {
            db.insertOrThrow(insert.table, null, insert.values);
        } catch (SQLException ex) {
            callback.onFailed(ex);
            return;
        }
        callback.onSuccess();
    }
}
