package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

/** Stand-in for a Google Mobile Ads internal scheduled future (play-services-ads is not served). */
public interface zzheq {
    int compareTo(Object other);

    long getDelay(TimeUnit unit);
}
