package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's RequestManager: a is the Glide instance, b the context. */
public class RequestManager {
    public final Glide a;
    public final Context b;

    public RequestManager(Glide glide, Context context) {
        this.a = glide;
        this.b = context;
    }
}
