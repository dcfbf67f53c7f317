package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.MutableContextWrapper;

/** Stand-in for Google Mobile Ads' internal web view context wrapper (play-services-ads is not served). */
public class zzcob extends MutableContextWrapper {
    public zzcob(Context base) {
        super(base);
    }
}
