package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import requests.ImageRequestOptions;
import targets.ViewImageTarget;

/** Stand-in for Glide's RequestBuilder: t is Glide, s the transcode class; u loads the model into a target. */
public class RequestBuilder extends ImageRequestOptions implements Cloneable {
    public final Glide t;
    public final RequestManager manager;
    public final Class s;
    public final Context context;
    public String model;

    public RequestBuilder(Glide glide, RequestManager manager, Class transcode, Context context) {
        this.t = glide;
        this.manager = manager;
        this.s = transcode;
        this.context = context;
    }

    public RequestBuilder load(String model) {
        this.model = model;
        return this;
    }

    @Override
    public RequestBuilder clone() {
        try {
            return (RequestBuilder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Fetches and decodes the model URL on Glide's executor, then hands the bitmap to the target on the main thread. */
    public void u(ViewImageTarget target, ImageRequestOptions options) {
        String url = model;
        Handler main = new Handler(Looper.getMainLooper());
        t.c.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> target.onResourceReady(bitmap));
                }
            } catch (IOException ignored) {
                // A failed load leaves the view as it is.
            }
        });
    }
}
