package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

/** Stand-in for a Google Mobile Ads internal task queue (play-services-ads is not served): its queue, running task and state. */
public class zzfou {
    public final ArrayDeque<zzfos> c = new ArrayDeque<>();
    public Object d;
    public int e;

    /** Starts the next task (none run without the ads SDK). */
    public void a() {
    }
}
