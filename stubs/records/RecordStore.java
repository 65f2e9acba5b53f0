package records;

import android.content.Context;
import android.content.SharedPreferences;

import entries.EntryMap;

/** Stand-in for the Alipay SDK's statistics record store (the "alipay_stat_records" preferences). */
public class RecordStore {
    public static EntryMap load(Context context) {
        EntryMap map = new EntryMap();
        map.entries.putAll(prefs(context).getAll());
        return map;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("alipay_stat_records", Context.MODE_PRIVATE);
    }
}
