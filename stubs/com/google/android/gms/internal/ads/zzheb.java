package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal forwarding future (play-services-ads is not served). */
public class zzheb {
    public final zzhcz delegate;

    public zzheb(zzhcz delegate) {
        this.delegate = delegate;
    }

    public zzhcz zza() {
        return delegate;
    }

    public boolean cancel(boolean mayInterrupt) {
        return delegate.cancel(mayInterrupt);
    }
}
