package com.google.android.gms.internal.ads;

/** Stand-in for Tink key parameters inside Google Mobile Ads (play-services-ads is not served). */
public class zzhgt {
}
