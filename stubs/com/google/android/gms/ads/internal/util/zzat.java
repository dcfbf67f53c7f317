package com.google.android.gms.ads.internal.util;

import android.content.Context;

/** Stand-in for Google Mobile Ads' internal debug gesture handler (play-services-ads is not served). */
public class zzat {
    public Context a;
    public String d;
    public String e;
    public String f;
    public int g;

    public void b(Context context) {
    }

    public void zzb() {
    }
}
