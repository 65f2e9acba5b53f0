package com.sigmob.sdk.base.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Stand-in for Sigmob's image view (R8 name b): shows a loaded bitmap and keeps the URL it came from. */
public class b_2 extends ImageView {
    public String imageUrl;

    public b_2(Context context) {
        super(context);
    }

    public static void c(b_2 view, Bitmap bitmap, String url) {
        view.setImageBitmap(bitmap);
        view.imageUrl = url;
    }
}
