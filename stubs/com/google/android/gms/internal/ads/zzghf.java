package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

/** Stand-in for a Google Mobile Ads internal class (play-services-ads is not served): an HTTP
 * client's executor, user agent and timeout in milliseconds. */
public class zzghf {
    public ExecutorService a;
    public String b;
    public long c;
}
