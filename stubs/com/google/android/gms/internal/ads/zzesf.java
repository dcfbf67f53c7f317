package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal ad renderer holder (play-services-ads is not served). */
public class zzesf {
    /** Renders an ad from a response, its configuration and its adapter. */
    public interface Renderer {
        Object zzb(zzfmb response, zzflq config, zzeng adapter) throws zzeqs, zzfmq;
    }

    public Renderer b;
}
