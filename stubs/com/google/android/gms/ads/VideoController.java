package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoController (play-services-ads is not served). */
public class VideoController {
    /** Hears an ad video's playback events. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoPlay() {
        }
    }
}
