package com.google.android.gms.internal.ads;

import android.webkit.WebChromeClient;

/** Stand-in for Google Mobile Ads' internal ad web view chrome client (play-services-ads is not served). */
public class zzclx extends WebChromeClient {
    public final zzcly webView;

    public zzclx(zzcly webView) {
        this.webView = webView;
    }
}
