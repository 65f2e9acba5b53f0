package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Glide: one instance per process, whose executor c runs the image loads. */
public class Glide {
    private static Glide glide;
    public final ExecutorService c = Executors.newCachedThreadPool();

    public static synchronized RequestManager with(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return new RequestManager(glide, context);
    }
}
