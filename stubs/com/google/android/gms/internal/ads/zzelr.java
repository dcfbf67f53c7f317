package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' internal offline ping store (play-services-ads is not served): its context. */
public class zzelr {
    public Context a;
}
