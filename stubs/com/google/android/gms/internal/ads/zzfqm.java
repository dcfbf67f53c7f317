package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal task graph (play-services-ads is not served): the listeners of its tasks. */
public class zzfqm {
    /** Told when a task ends. */
    public interface Listener {
        void zzc(zzfqc task, Throwable error);

        void zzd(zzfqc task);
    }

    /** The graph's listeners. */
    public static class Graph {
        public Listener c;
    }

    public Graph f;
}
