package com.google.android.gms.auth;

import android.os.Bundle;

/** Stand-in for the auth library's internal token helpers (play-services-auth is not served here; its sign-in stand-in is in stubs). */
public final class zzl {
    /** Looks at a service answer (nothing to check without the auth service). */
    public static void d(Bundle result) {
    }
}
