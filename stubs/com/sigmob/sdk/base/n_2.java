package com.sigmob.sdk.base;

import com.sigmob.sdk.base.common.z;

/** Stand-in for a Sigmob internal (R8 name n): records the calls it gets. */
public class n_2 {
    public static Object[] last;

    public static void a(n_2 target, String value, z extra, Object entity) {
        last = new Object[] {target, value, extra, entity};
    }
}
