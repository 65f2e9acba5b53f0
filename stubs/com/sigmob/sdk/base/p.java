package com.sigmob.sdk.base;

/** Stand-in for a Sigmob internal (R8 name p), handed to the services helper. */
public class p {
}
