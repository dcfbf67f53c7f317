package unnamed;

import com.google.android.gms.internal.ads.zzagp;
import com.google.android.gms.internal.ads.zzahr;

/** A seeker over a media stream: reads toward a pending seek, starts a seek, gives the seek map. */
public interface SeekableStream {
    long zza(zzagp input);

    void zzb(long position);

    zzahr zzc();
}
