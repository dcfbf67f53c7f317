package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Stand-in for a Google Mobile Ads internal immutable set (play-services-ads is not served). */
public class zzgzl extends HashSet<Object> {
    public static zzgzl zzp(Set<?> items) {
        zzgzl set = new zzgzl();
        set.addAll(items);
        return set;
    }

    public Iterator<Object> zza_3() {
        return iterator();
    }
}
