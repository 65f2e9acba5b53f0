package com.sigmob.sdk.base.services;

import android.content.Context;

import com.sigmob.sdk.base.p;

/** Stand-in for Sigmob's services helper (R8 name a): records the calls it gets. */
public class a_2 {
    public static Object[] last;

    public static void b(p target, Context context) {
        last = new Object[] {target, context};
    }
}
