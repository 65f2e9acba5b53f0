package com.sigmob.windad.natives;

/** Stand-in for the Sigmob SDK's NativeAdPatternType constants. */
public class NativeAdPatternType {
    public static int NATIVE_VIDEO_AD = 4;
}
