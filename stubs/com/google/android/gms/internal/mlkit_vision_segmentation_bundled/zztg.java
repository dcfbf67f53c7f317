package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import android.content.Context;

import unnamed.ModelDownloadManager;

/** Stand-in for an ML Kit internal model (ML Kit is not served). */
public class zztg {
    public static Object k;

    public final Context context;
    public final ModelDownloadManager manager;
    public final Object loggingContext;
    public final String name;

    public zztg(Context context, ModelDownloadManager manager, Object loggingContext, String name) {
        this.context = context;
        this.manager = manager;
        this.loggingContext = loggingContext;
        this.name = name;
    }
}
