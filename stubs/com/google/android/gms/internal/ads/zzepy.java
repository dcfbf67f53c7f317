package com.google.android.gms.internal.ads;

import unnamed.PendingRequestQueue;

/** Stand-in for a Google Mobile Ads internal request queue owner (play-services-ads is not served): its queue; starting a request does nothing. */
public class zzepy {
    public PendingRequestQueue j;

    public void a(zzflq request) {
    }
}
