package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/** Stand-in for a Google Mobile Ads internal JSON response listener (play-services-ads is not served). */
public interface zzbrk {
    void zza(JSONObject response);

    void zzb(String error);
}
