package com.sigmob.sdk.manager;

import com.sigmob.sdk.base.models.BaseAdUnit;

/** Stand-in for a Sigmob ad manager internal (R8 name e): records the calls it gets. */
public class e {
    public static Object[] last;

    public static void b(String first, BaseAdUnit adUnit, String second, Object entity) {
        last = new Object[] {first, adUnit, second, entity};
    }
}
