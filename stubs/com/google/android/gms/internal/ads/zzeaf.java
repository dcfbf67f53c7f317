package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal timing events (play-services-ads is not served). */
public enum zzeaf {
    BINDER_CALL_START, RENDERING_WEBVIEW_LOAD_HTML_END;

    /** The event's name. */
    public String zza() {
        return name();
    }
}
