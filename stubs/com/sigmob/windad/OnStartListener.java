package com.sigmob.windad;

/** Stand-in for the Sigmob SDK's OnStartListener. */
public interface OnStartListener {
    void onStartSuccess();

    void onStartFail(String error);
}
