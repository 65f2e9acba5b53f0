package com.sigmob.sdk.videoAd;

/** Stand-in for Sigmob's internal reward video ad (R8 name l), the source of a reward. */
public class l_2 {
}
