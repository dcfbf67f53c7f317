package unnamed;

import android.os.SystemClock;

public abstract class TimeUtils {
    public static final int ZERO = 0;
    /**
     * Equal to 1e-6, so 2,500,000 ns becomes 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1 / Math.pow(10, 6);

    /**
     * Computes the millis elapsed between `nanos` and now.
     */
    public static double elapsedMillis(long nanos) {
        // The argument must come from SystemClock.elapsedRealtimeNanos, or the difference means
        // nothing.
        return (SystemClock.elapsedRealtimeNanos() - nanos) * NANOS_TO_MILLIS;
    }
}
