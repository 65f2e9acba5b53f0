package com.google.android.gms.internal.play_billing;

/** Stand-in for a Play Billing internal class (R8 name t_2) whose field b is only read and dropped. */
public class t_2 {
    public static r_2 b;
}
