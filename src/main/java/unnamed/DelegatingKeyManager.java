/*
 * A subclass of zzhon, built with a name, that answers zza(serialization, access) by calling the
 * same method on the wrapped zzhom. Its result, and any GeneralSecurityException, come from that
 * delegate.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhgc;
import com.google.android.gms.internal.ads.zzhgx;
import com.google.android.gms.internal.ads.zzhhg;
import com.google.android.gms.internal.ads.zzhom;
import com.google.android.gms.internal.ads.zzhon;

import java.security.GeneralSecurityException;

public final class DelegatingKeyManager extends zzhon {
    public final zzhom delegate;

    public DelegatingKeyManager(zzhom delegate, String name) {
        super(name);
        this.delegate = delegate;
    }

    @Override
    public final zzhgc zza(zzhgx serialization, zzhhg access) throws GeneralSecurityException {
        return this.delegate.zza(serialization, access);
    }
}
