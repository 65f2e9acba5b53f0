package com.sigmob.sdk.manager;

import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.List;

/** Stand-in for a Sigmob ad manager internal (R8 name b): records the calls it gets. */
public class b_2 {
    public static Object[] last;

    public static void c(b_2 manager, List list, BaseAdUnit adUnit, Object entity) {
        last = new Object[] {manager, list, adUnit, entity};
    }
}
