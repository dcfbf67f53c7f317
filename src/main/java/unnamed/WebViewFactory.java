/*
 * Builds and returns a configured ad web view through zza_3. The stored context, URL, flags and
 * service objects feed an inner b0 view, which is wrapped in a zzcmu together with deviceInfo. The
 * wrapper then gets a WebViewClient from zzt.zzf().zzb and a zzclx chrome client. Every input is
 * fixed at construction, and each call builds new view objects from the same values.
 */
package unnamed;

import android.content.Context;
import android.net.TrafficStats;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzn;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbbo;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzbky;
import com.google.android.gms.internal.ads.zzclx;
import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzcmu;
import com.google.android.gms.internal.ads.zzcob;
import com.google.android.gms.internal.ads.zzcoj;
import com.google.android.gms.internal.ads.zzeaw;
import com.google.android.gms.internal.ads.zzemc;
import com.google.android.gms.internal.ads.zzflq;
import com.google.android.gms.internal.ads.zzflt;
import com.google.android.gms.internal.ads.zzfmn;
import com.google.android.gms.internal.ads.zzgwr;

public final class WebViewFactory implements zzgwr {
    public final Context context;
    public final zzcoj parent;
    public final String htmlUrl;
    public final boolean enableJs;
    /**
     * useCache and session are not given to the inner view; they reach only the WebViewClient
     * factory, while deviceInfo goes only to the zzcmu wrapper.
     */
    public final boolean useCache;
    public final zzbbo adConfig;
    public final zzbky settings;
    public final VersionInfoParcel versionInfo;
    public final zzn adsService;
    public final zza adsCore;
    public final zzbiq listener;
    public final zzflq scheduler;
    public final zzflt queue;
    public final zzfmn resolver;
    public final zzeaw deviceInfo;
    public final zzemc session;

    public WebViewFactory(Context context, zzcoj parent, String htmlUrl, boolean enableJs, boolean useCache, zzbbo adConfig, zzbky settings, VersionInfoParcel versionInfo, zzn adsService, zza adsCore, zzbiq listener, zzflq scheduler, zzflt queue, zzfmn resolver, zzeaw deviceInfo, zzemc session) {
        this.context = context;
        this.parent = parent;
        this.htmlUrl = htmlUrl;
        this.enableJs = enableJs;
        this.useCache = useCache;
        this.adConfig = adConfig;
        this.settings = settings;
        this.versionInfo = versionInfo;
        this.adsService = adsService;
        this.adsCore = adsCore;
        this.listener = listener;
        this.scheduler = scheduler;
        this.queue = queue;
        this.resolver = resolver;
        this.deviceInfo = deviceInfo;
        this.session = session;
    }

    @Override
    public final Object zza_3() {
        zzcly webView;
        try {
            // Socket traffic that this thread opens while the view is built is counted under this
            // tag.
            TrafficStats.setThreadStatsTag(264);
            int d0 = com.google.android.gms.internal.ads.b0.d0;
            // The inner view is built on a zzcob created from the stored context, not on the
            // context directly.
            zzcob zzcobVar = new zzcob(this.context);
            com.google.android.gms.internal.ads.b0 innerWebView = new com.google.android.gms.internal.ads.b0(zzcobVar, this.parent, this.htmlUrl, this.enableJs, this.adConfig, this.settings, this.versionInfo, this.adsService, this.adsCore, this.listener, this.scheduler, this.queue, this.resolver);
            webView = new zzcmu(innerWebView, this.deviceInfo);
            // The client factory is handed the wrapper, not the inner b0 view.
            webView.setWebViewClient(zzt.zzf().zzb(webView, this.listener, this.useCache, this.session));
            webView.setWebChromeClient(new zzclx(webView));
        } finally {
            // Cleared in finally so that a failed build does not leave the tag on this thread for
            // later traffic; the failure still propagates to the caller.
            TrafficStats.clearThreadStatsTag();
        }
        return webView;
    }
}
