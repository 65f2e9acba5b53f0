package com.czhj.sdk.common.Database;

import android.content.ContentValues;

/** Stand-in for Sigmob common's SQLite statement builder. */
public class SQLiteBuider {
    /** An insert: the table and the column values of the new row. */
    public static class Insert {
        public final String table;
        public final ContentValues values;

        public Insert(String table, ContentValues values) {
            this.table = table;
            this.values = values;
        }
    }
}
