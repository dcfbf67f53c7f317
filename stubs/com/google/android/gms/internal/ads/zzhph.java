package com.google.android.gms.internal.ads;

/** Stand-in for Tink's monitoring registry inside Google Mobile Ads (play-services-ads is not served): its client logs nothing. */
public final class zzhph {
    /** Makes a logger for a keyset's primitive and API. */
    public interface Client {
        Object zza(zzhgn keyset, zzhox annotations, String primitive, String api);
    }

    private static final zzhph INSTANCE = new zzhph();

    public static zzhph zza() {
        return INSTANCE;
    }

    public Client zzb() {
        return (keyset, annotations, primitive, api) -> null;
    }
}
