package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/** Stand-in for a Google Mobile Ads internal JavaScript engine (play-services-ads is not served). */
public interface zzbuc {
    /** Calls the function with the arguments; there is no engine without the SDK. */
    default void zzb(String function, JSONObject args) {
    }
}
