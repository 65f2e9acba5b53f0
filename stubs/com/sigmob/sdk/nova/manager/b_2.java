package com.sigmob.sdk.nova.manager;

import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.Map;

/** Stand-in for a Sigmob ad manager internal (R8 name b): records the calls it gets. */
public class b_2 {
    public static Object[] last;

    public static void b(String value, BaseAdUnit adUnit, Map extras, Object entity) {
        last = new Object[] {value, adUnit, extras, entity};
    }
}
