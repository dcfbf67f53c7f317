package com.google.android.gms.internal.ads;

import android.view.View;

/** Stand-in for a Google Mobile Ads internal view tracker (play-services-ads is not served). */
public class zzcmj {
    public void a(View view, zzcer target, int attempts) {
    }
}
