package com.sigmob.sdk.base.models.rtb;

/** Stand-in for Sigmob's RTB bid response model. */
public class BidResponse {
}
