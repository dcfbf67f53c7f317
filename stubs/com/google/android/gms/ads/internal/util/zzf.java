package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' internal main-thread handler (play-services-ads is not served). */
public class zzf extends Handler {
    public zzf(Looper looper) {
        super(looper);
    }
}
