package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Mobile Ads' internal JavaScript reply listeners (play-services-ads is not
 * served): each listener under the id of the call it waits for. */
public final class zzbqr {
    public static final zzbqr zzo_2 = new zzbqr();

    public final Map<String, zzbrk> listeners = new HashMap<>();

    public void zzb(String id, zzbrk listener) {
        listeners.put(id, listener);
    }
}
