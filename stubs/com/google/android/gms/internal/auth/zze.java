package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.IBinder;

/** Stand-in for the auth service's binder interface (play-services-auth is not served here; its sign-in stand-in is in stubs): it holds no tokens, so clearing one succeeds. */
public class zze {
    public static zze zzb(IBinder binder) {
        return new zze();
    }

    /** Clears a token; the answer says whether it worked. */
    public Bundle zzd(String token, Bundle extras) {
        Bundle result = new Bundle();
        result.putBoolean("booleanResult", true);
        return result;
    }
}
