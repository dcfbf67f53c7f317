package com.google.android.gms.internal.ads;

import android.view.View;

/** Stand-in for a Google Mobile Ads internal native-ad display helper (play-services-ads is not served): shows nothing. */
public class zzdqz {
    public void g(View view, zzemy display) {
    }
}
