package com.google.android.gms.ads.internal.util;

import android.content.Context;

/** Stand-in for Google Mobile Ads' internal debug-signals settings (play-services-ads is not served): never linked. */
public class zzax {
    public boolean linked;

    public boolean zzm() {
        return linked;
    }

    public void zzl(boolean linked) {
        this.linked = linked;
    }

    public boolean zze(Context context, String primaryId, String secondaryId) {
        return false;
    }

    public void zzf(Context context, String primaryId, String secondaryId) {
    }

    public void zzh(Context context, String secondaryId, String extraValue, String primaryId) {
    }

    public void zzn(Context context, String message, boolean longToast, boolean showToast) {
    }

    public void zzc(Context context) {
    }
}
