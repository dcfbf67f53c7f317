package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzear;

/** Records when an ads timing event happened. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void record(String event, zzear timer) {
        // The time is taken here, so call this at the moment of the event.
        timer.zzf(event, zzt.zzk().currentTimeMillis());
    }
}
