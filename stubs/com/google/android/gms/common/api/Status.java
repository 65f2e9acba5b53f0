package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for Play services' Status (R8 fields: a status code, c resolution). */
public class Status {
    public final int a;
    public final PendingIntent c;

    public Status(int a, PendingIntent c) {
        this.a = a;
        this.c = c;
    }
}
