package com.google.android.gms.ads.internal.client;

import android.content.Context;

/** Stand-in for Google Mobile Ads' internal client factory (play-services-ads is not served). */
public class zzaw {
    public zzk a;

    public static void a(Context context, String format) {
    }
}
