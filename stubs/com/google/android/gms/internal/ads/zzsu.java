package com.google.android.gms.internal.ads;

import android.media.AudioDeviceInfo;

/** Stand-in for the audio sink listener of ExoPlayer inside Google Mobile Ads (play-services-ads is
 * not served): the device audio is routed to. */
public class zzsu {
    public AudioDeviceInfo routedDevice;

    public void zza(AudioDeviceInfo device) {
        routedDevice = device;
    }
}
