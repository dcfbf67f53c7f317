package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal signals settings (play-services-ads is not served). */
public class zzgfx {
    public String packageId = "";
    public long timeoutMillis;
    public long pollMillis;
    public boolean legacy;
    public boolean cache;
    public boolean deferred;

    public boolean zzb() {
        return legacy;
    }

    public boolean zzc() {
        return cache;
    }

    public String zzd() {
        return packageId;
    }

    public long zzl() {
        return pollMillis;
    }

    public long zzm() {
        return timeoutMillis;
    }

    public boolean zzx() {
        return deferred;
    }
}
