package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal background-task holder (play-services-ads is not
 * served): each step has no work to do and finishes at once.
 */
public class zzgew {
    public static Object zzh(zzgew target, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object zzj(zzgew target, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object zzk(zzgew target, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object zzl(zzgew target, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object zzm(zzgew target, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object zzn(zzgew target, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object zzi(zzgew target, String key, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
