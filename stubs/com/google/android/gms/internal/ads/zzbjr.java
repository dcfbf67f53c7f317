package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal flags (play-services-ads is not served): all off. */
public final class zzbjr {
    public static final zzbji zzlO = new zzbji(Boolean.FALSE);
    public static final zzbji zzmh = new zzbji(Boolean.FALSE);
    public static final zzbji zzgF = new zzbji(Boolean.FALSE);
    public static final zzbji zzcV = new zzbji(Boolean.FALSE);
    public static final zzbji zzcW = new zzbji(Boolean.FALSE);
    public static final zzbji zzcY = new zzbji(Boolean.FALSE);
    public static final zzbji zzgY = new zzbji(Boolean.FALSE);
    public static final zzbji zzhw = new zzbji(Boolean.FALSE);
}
