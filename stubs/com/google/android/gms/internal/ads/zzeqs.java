package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal rendering exception (play-services-ads is not served). */
public class zzeqs extends Exception {
}
