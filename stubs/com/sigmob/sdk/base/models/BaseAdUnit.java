package com.sigmob.sdk.base.models;

/** Stand-in for Sigmob's ad unit model. */
public class BaseAdUnit {
}
