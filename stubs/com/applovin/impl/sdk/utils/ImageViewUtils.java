package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

/** Stand-in for an AppLovin internal image helper (AppLovin is not served): shows the uri's image. */
public final class ImageViewUtils {
    public static void d(Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }

    public static void e(Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }

    public static void g(Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }
}
