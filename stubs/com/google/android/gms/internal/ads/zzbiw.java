package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal ad client event messages (play-services-ads is not
 * served): each message and its builder keep what is set on them. */
public final class zzbiw {
    /** An ad's part of the event. */
    public static class zza {
        public zzc kind;

        public zzb zzbp() {
            return new zzb();
        }

        /** What kind of ad it is. */
        public static class zzc {
        }

        /** The builder of an ad's part. */
        public static class zzb extends zza {
            public zzb zzc(zzc kind) {
                this.kind = kind;
                return this;
            }
        }
    }

    /** A request's part of the event. */
    public static class zzm {
        public String id;
        public zzar status;

        public zza zzbp() {
            return new zza();
        }

        /** The builder of a request's part. */
        public static class zza extends zzm {
            public zza zzd(String id) {
                this.id = id;
                return this;
            }

            public zza zzs(zzar status) {
                this.status = status;
                return this;
            }
        }
    }

    /** A request's status. */
    public static class zzar {
    }

    /** The event. */
    public static class zzt {
        /** The event's builder. */
        public static class zza {
            public zzbiw.zza ad = new zzbiw.zza();
            public zzm request = new zzm();
            public String name;

            public zzbiw.zza zzY() {
                return ad;
            }

            public zza zzaa(zzbiw.zza.zzb ad) {
                this.ad = ad;
                return this;
            }

            public zzm zzG() {
                return request;
            }

            public zza zzI(zzm.zza request) {
                this.request = request;
                return this;
            }

            public zza zzh(String name) {
                this.name = name;
                return this;
            }
        }
    }
}
