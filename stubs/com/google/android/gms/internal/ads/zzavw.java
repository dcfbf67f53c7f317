package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal extractor failure (play-services-ads is not served). */
public class zzavw extends Exception {
}
