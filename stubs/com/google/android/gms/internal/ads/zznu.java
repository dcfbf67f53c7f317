package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Stand-in for a Google Mobile Ads internal class (play-services-ads is not served): a media
 * load-event listener that ignores what it hears. */
public class zznu {
    public void zzal(int index, zzxt period, zzxk event, zzxp load, IOException error, boolean cancelled) {
    }
}
