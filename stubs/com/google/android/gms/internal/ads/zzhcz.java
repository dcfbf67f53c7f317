package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

/** Stand-in for a Google Mobile Ads internal listenable future (play-services-ads is not served). */
public interface zzhcz extends Future<Object> {
}
