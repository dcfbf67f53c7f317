package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for a Google Mobile Ads internal map supplier (play-services-ads is not served). */
public abstract class zzhap {
    public abstract Map a();
}
