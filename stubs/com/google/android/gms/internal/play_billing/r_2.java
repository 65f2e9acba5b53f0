package com.google.android.gms.internal.play_billing;

/** Stand-in for a Play Billing internal type (R8 name r_2), only read and dropped. */
public class r_2 {
}
