package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal integrity result message (play-services-ads is not served). */
public class zzazk {
    public zzbaa attestation;
    public String integrity = "";
    public Long version;

    public String zzd() {
        return integrity;
    }

    public boolean zze() {
        return version != null;
    }

    public long zzg() {
        return version;
    }

    public boolean zzi() {
        return attestation != null;
    }

    public zzbaa zzj() {
        return attestation;
    }
}
