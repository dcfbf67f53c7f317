package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

/** Stand-in for Google Mobile Ads' internal native-ad asset names (play-services-ads is not served): none. */
public final class zzdrz {
    public static final List<String> zza = Collections.emptyList();
}
