package com.sigmob.windad.natives;

/** Stand-in for the Sigmob SDK's NativeADEventListener. */
public interface NativeADEventListener {
    void onAdExposed();

    void onAdClicked();
}
