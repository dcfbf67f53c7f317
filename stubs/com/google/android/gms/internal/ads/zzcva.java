package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

/** Stand-in for a Google Mobile Ads internal click-URL pinger (play-services-ads is not served): its URL builder, pinger and parts. */
public class zzcva {
    /** Builds the URLs to ping. */
    public interface UrlBuilder {
        List zza(Object response, Object config, boolean clicked, String clickSignal, String signals, List urls, zzdcx ad, zzcgi view);
    }

    /** Pings the URLs. */
    public interface Pinger {
        void zza(List urls, zzdgr session);
    }

    public Object e;
    public Object f;
    public UrlBuilder g;
    public Pinger h;
    public zzdgr n;
    public zzdcx o;
    public zzcgi s;

    /** The ad's click URLs (none without the ads SDK). */
    public List a() {
        return Collections.emptyList();
    }
}
