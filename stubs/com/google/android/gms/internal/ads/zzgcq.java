package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.net.URLConnection;

/** Stand-in for a Google Mobile Ads internal connection opener (play-services-ads is not served). */
public interface zzgcq {
    URLConnection zza() throws IOException;
}
