/*
 * Describes an audio format together with the channel layouts it supports, either as a set of
 * integer channel masks or, when no masks are held, only a maximum channel count. The static
 * DEFAULT picks the form from the platform API level, and equals, hashCode and toString all
 * tolerate channelMasks being null.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.ads.zzfq;
import com.google.android.gms.internal.ads.zzgzk;
import com.google.android.gms.internal.ads.zzgzl;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile DEFAULT;
    public final zzgzl channelMasks;
    public final int format;
    public final int maxChannelCount;

    static {
        AudioProfile audioProfile;
        // On API 33 and above, builds masks for 1 to 10 channels through zzfq.zzG and collects
        // them with zzf then zzh; on older levels it records only a count of 10.
        if (Build.VERSION.SDK_INT >= 33) {
            zzgzk masks = new zzgzk();
            for (int channels = 1; channels <= 10; channels++) {
                masks.zzf(zzfq.zzG(channels));
            }
            audioProfile = new AudioProfile(2, masks.zzh());
        } else {
            audioProfile = new AudioProfile(2, 10);
        }
        DEFAULT = audioProfile;
    }

    public AudioProfile(int format, Set set) {
        this.format = format;
        zzgzl masks = zzgzl.zzp(set);
        this.channelMasks = masks;
        Iterator iterator = masks.zza_3();
        int maxCount = 0;
        while (iterator.hasNext()) {
            // Each element is treated as a bit mask, so its channel count is its number of set
            // bits; for masks 0b11 and 0b111111 the counts are 2 and 6, giving maxChannelCount 6.
            // An empty set leaves 0.
            maxCount = Math.max(maxCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = maxCount;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) other;
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode;
        zzgzl masks = this.channelMasks;
        if (masks == null) {
            hashCode = 0;
        } else {
            hashCode = masks.hashCode();
        }
        // Combines format, count and masks with the usual factor 31, so two profiles equal under
        // equals get the same hash.
        return (((this.format * 31) + this.maxChannelCount) * 31) + hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        String masks = String.valueOf(this.channelMasks);
        int format = this.format;
        int maxCount = this.maxChannelCount;
        // The capacity is only a starting size for the builder; the text returned does not depend
        // on it.
        StringBuilder sb = new StringBuilder(String.valueOf(masks).length() + 77);
        sb.append("AudioProfile[format=");
        sb.append(format);
        sb.append(", maxChannelCount=");
        sb.append(maxCount);
        sb.append(", channelMasks=");
        sb.append(masks);
        sb.append("]");
        return sb.toString();
    }

    public AudioProfile(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }
}
