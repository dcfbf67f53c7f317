package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

/** Stand-in for a Google Mobile Ads internal native-ad view delegate (play-services-ads is not served): its asset and click JSON, and touches. */
public interface zzbmt {
    JSONObject zzc();

    JSONObject zzd();

    void zzb(MotionEvent event);
}
