package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Stand-in for Play Billing's internal logger (R8 name w; h logs a warning). */
public class w {
    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
