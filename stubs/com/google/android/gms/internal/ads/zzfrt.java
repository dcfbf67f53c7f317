package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal load tracker (play-services-ads is not served): it
 * keeps what it is told, reports nothing. */
public class zzfrt {
    public com.google.android.gms.ads.internal.client.zze error;
    public String queryId;
    public Object responseId;
    public zzfrj event;

    public void zzf(com.google.android.gms.ads.internal.client.zze error) {
        this.error = error;
    }

    public void zze(String queryId) {
        this.queryId = queryId;
    }

    public void zzg(Object responseId) {
        this.responseId = responseId;
    }

    public void zza(zzfrj event) {
        this.event = event;
    }

    public void zzh() {
    }
}
