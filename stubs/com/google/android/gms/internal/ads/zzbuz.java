package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal JavaScript engine (play-services-ads is not served). */
public interface zzbuz extends zzbuc {
}
