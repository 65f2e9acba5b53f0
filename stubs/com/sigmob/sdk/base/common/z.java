package com.sigmob.sdk.base.common;

/** Stand-in for a Sigmob internal value (R8 name z), passed with the extras. */
public class z {
}
