package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal set builder (play-services-ads is not served). */
public class zzgzk {
    private final zzgzl items = new zzgzl();

    public zzgzk zzf(Object item) {
        items.add(item);
        return this;
    }

    public zzgzl zzh() {
        return items;
    }
}
