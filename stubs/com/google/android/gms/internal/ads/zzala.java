package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal media extractor (play-services-ads is not served). */
public class zzala implements zzago {
}
