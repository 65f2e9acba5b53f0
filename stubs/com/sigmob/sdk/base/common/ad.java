package com.sigmob.sdk.base.common;

/** Stand-in for Sigmob's tracking helper (R8 name ad). */
public class ad {
    /** Adds a caller's extras to the tracking entity being built. */
    public interface a_2 {
        void onAddExtra(Object entity);
    }
}
