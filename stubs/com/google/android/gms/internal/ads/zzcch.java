package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** Stand-in for a Google Mobile Ads internal ad request parcel (play-services-ads is not served): its extras. */
public class zzcch {
    public Bundle zzm;
}
