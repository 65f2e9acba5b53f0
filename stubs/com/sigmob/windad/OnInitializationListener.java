package com.sigmob.windad;

/** Stand-in for the Sigmob SDK's OnInitializationListener. */
public interface OnInitializationListener {
    void onInitializationSuccess();

    void onInitializationFail(String error);
}
