package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal custom-event sender (play-services-ads is not served): its listener. */
public class zzesr {
    public zzesm.Listener a;
}
