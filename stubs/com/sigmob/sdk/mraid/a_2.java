package com.sigmob.sdk.mraid;

/** Stand-in for Sigmob's MRAID controller (R8 name a): records the string and bridge it is handed. */
public class a_2 {
    public static Object[] last;

    public static void c(a_2 controller, String value, c_2 bridge) {
        last = new Object[] {controller, value, bridge};
    }
}
