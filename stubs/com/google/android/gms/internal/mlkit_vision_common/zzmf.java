package com.google.android.gms.internal.mlkit_vision_common;

import android.content.Context;

import unnamed.ModelDownloadManager;

/** Stand-in for an ML Kit internal logging context (ML Kit is not served). */
public class zzmf {
    public final Context context;
    public final Object options;

    public zzmf(Context context, Object options) {
        this.context = context;
        this.options = options;
    }
}
