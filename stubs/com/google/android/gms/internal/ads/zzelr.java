package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Google Mobile Ads internal store of buffered clicks and offline pings
 * (play-services-ads is not served): its context; it keeps them in memory. */
public class zzelr {
    public Context a;
    public final List<zzelt> clicks = new ArrayList<>();

    public void zze(zzelt click) {
        clicks.add(click);
    }
}
