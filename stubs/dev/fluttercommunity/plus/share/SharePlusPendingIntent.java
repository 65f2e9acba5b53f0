package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Stand-in for share_plus's receiver: the chooser reports the target the user picked. */
public class SharePlusPendingIntent extends BroadcastReceiver {
    public static String result = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        result = chosen == null ? "" : chosen.flattenToString();
    }
}
