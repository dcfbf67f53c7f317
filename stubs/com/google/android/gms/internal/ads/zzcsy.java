package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for a Google Mobile Ads internal signal listener (play-services-ads is not served). */
public interface zzcsy {
    void zza(Map map);
}
