package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal attestation message (play-services-ads is not served). */
public class zzbaa {
    public zzhgx token;
    public Long time;
    public String keyId;

    public boolean zza() {
        return time != null;
    }

    public long zzb() {
        return time;
    }

    public boolean zzc() {
        return keyId != null;
    }

    public String zzd() {
        return keyId;
    }

    public boolean zze() {
        return token != null;
    }

    public zzhgx zzg() {
        return token;
    }
}
