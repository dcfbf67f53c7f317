package com.google.android.gms.internal.mlkit_common;

import android.content.Context;

import unnamed.ModelDownloadManager;

/** Stand-in for an ML Kit internal logging context (ML Kit is not served). */
public class zzsc {
    public final Context context;
    public final Object options;

    public zzsc(Context context, Object options) {
        this.context = context;
        this.options = options;
    }
}
