package com.sigmob.sdk.nativead;

import java.util.List;

/** Stand-in for a Sigmob native ad internal (R8 name y): records the calls it gets. */
public class y_2 {
    public static Object[] last;

    public static void b(y_2 target, List list, int index, String value) {
        last = new Object[] {target, list, index, value};
    }
}
