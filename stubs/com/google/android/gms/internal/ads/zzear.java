package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Google Mobile Ads internal event timer (play-services-ads is not served): the time each event was seen. */
public class zzear {
    public final Map<String, Long> times = new HashMap<>();

    public void zzf(String event, long timeMillis) {
        times.put(event, timeMillis);
    }
}
