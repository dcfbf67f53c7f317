package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

import com.google.android.gms.internal.ads.zzsu;

/** Hands an audio track's new output device to the track's listener (kind 21 of EmojiMetadataRepo). */
public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final EmojiMetadataRepo track;

    public AudioRoutingListener(EmojiMetadataRepo track) {
        this.track = track;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        AudioDeviceInfo device = router.getRoutedDevice();
        // getRoutedDevice gives null while nothing is routed, so the listener hears only of an
        // actual output device.
        if (device != null) {
            ((zzsu) track.secondary).zza(device);
        }
    }
}
