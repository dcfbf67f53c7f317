package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Google Mobile Ads internal store of buffered clicks (play-services-ads is not
 * served): it keeps them in memory. */
public class zzelr {
    public final List<zzelt> clicks = new ArrayList<>();

    public void zze(zzelt click) {
        clicks.add(click);
    }
}
