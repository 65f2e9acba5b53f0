package com.sigmob.sdk.mraid;

/** Stand-in for Sigmob's MRAID bridge (R8 name c), handed to the controller. */
public class c_2 {
}
