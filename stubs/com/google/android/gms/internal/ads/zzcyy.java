package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal loaded ad (play-services-ads is not served): its
 * common configuration and its response info. */
public class zzcyy {
    public zzflt commonConfig = new zzflt();
    public Info info = new Info();

    /** The ad's response info: its response id. */
    public static class Info {
        public String responseId;

        public String zze() {
            return responseId;
        }
    }

    /** The ad has loaded; nothing follows without the SDK. */
    public void zzt() {
    }

    public zzflt zzr() {
        return commonConfig;
    }

    public Info zzn() {
        return info;
    }
}
