package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Google Mobile Ads internal component builder (play-services-ads is not served): takes the context, builds the component. */
public interface zzeit {
    zzeit zzb(Context context);

    zzeiu createComponent();
}
