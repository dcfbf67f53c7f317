package com.google.android.gms.internal.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

/** Stand-in for Google Mobile Ads' internal ad web view (play-services-ads is not served). */
public class zzcly {
    public zzcly listener;

    public zzcly zzP() {
        return listener;
    }

    public void zzq() {
    }

    public WebViewClient webViewClient;
    public WebChromeClient webChromeClient;

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
    }

    /** Calls a JavaScript function in the page (there is none without the ads SDK). */
    public void zzf(String function, java.util.Map params) {
    }

    public android.content.Context context;
    public zzflq adConfig;
    public zzflt commonConfig;

    public android.content.Context getContext() {
        return context;
    }

    public zzflq zzC() {
        return adConfig;
    }

    public zzflt zzaC() {
        return commonConfig;
    }
}
