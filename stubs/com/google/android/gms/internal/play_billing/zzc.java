package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

/** Stand-in for Play Billing's internal result helpers (Play Billing is not served): a bundle with the outcome. */
public final class zzc {
    public static Bundle zzd(Object outcome, zzjs reason) {
        return zze(outcome, reason, null);
    }

    public static Bundle zze(Object outcome, zzjs reason, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("REASON", reason.name());
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    /** Logs a warning. */
    public static void zzo(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }
}
