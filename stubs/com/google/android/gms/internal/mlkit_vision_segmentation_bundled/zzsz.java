package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import android.content.Context;

import unnamed.ModelDownloadManager;

/** Stand-in for an ML Kit internal logging context (ML Kit is not served). */
public class zzsz {
    public final Context context;
    public final Object options;

    public zzsz(Context context, Object options) {
        this.context = context;
        this.options = options;
    }
}
