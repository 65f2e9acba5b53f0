package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/** Stand-in for Play Billing's internal immutable list (R8 name x_2); e is the empty list. */
public final class x_2 extends AbstractList {
    public static final x_2 e = new x_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index " + index + " of an empty list");
    }

    @Override
    public int size() {
        return 0;
    }
}
