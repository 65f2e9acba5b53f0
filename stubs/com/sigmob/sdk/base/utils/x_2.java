package com.sigmob.sdk.base.utils;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for Sigmob's view helper (R8 name x): puts a view into a group. */
public class x_2 {
    public static void b(ViewGroup group, View view) {
        group.addView(view);
    }
}
