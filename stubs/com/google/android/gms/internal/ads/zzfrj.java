package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal report pack (play-services-ads is not served). */
public class zzfrj {
    public boolean success;
    public String message;

    public zzfrj zzd(boolean success) {
        this.success = success;
        return this;
    }

    public zzfrj zzk(String message) {
        this.message = message;
        return this;
    }

    public Object zzm() {
        return this;
    }

    public Throwable error;
    public com.google.android.gms.ads.internal.client.zze adError;
    public String queryId;
    public Object responseId;

    public zzfrj zzj(Throwable error) {
        this.error = error;
        return this;
    }

    public zzfrj zzh(com.google.android.gms.ads.internal.client.zze adError) {
        this.adError = adError;
        return this;
    }

    public zzfrj zzg(String queryId) {
        this.queryId = queryId;
        return this;
    }

    public zzfrj zzi(Object responseId) {
        this.responseId = responseId;
        return this;
    }
}
