package com.sigmob.sdk.base.models;

/** Stand-in for Sigmob's click model. */
public class ClickCommon {
}
