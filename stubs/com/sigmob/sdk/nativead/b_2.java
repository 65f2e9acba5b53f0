package com.sigmob.sdk.nativead;

import android.content.Context;

import com.sigmob.sdk.base.models.rtb.BidResponse;

/** Stand-in for Sigmob's native ad loader (R8 name b): records the calls it gets. */
public class b_2 {
    public static Object[] last;

    public static void a(b_2 loader, String first, String second, Object entity) {
        last = new Object[] {loader, first, second, entity};
    }

    public static void b(b_2 loader, BidResponse response, Context context) {
        last = new Object[] {loader, response, context};
    }
}
