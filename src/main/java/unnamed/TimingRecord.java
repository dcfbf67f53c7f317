/*
 * Holds a zzcgb sink and start and end times, both -1 until a caller sets them.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcgb;

public final class TimingRecord {
    public long endTime;
    public final zzcgb sink;
    public long startTime;

    public TimingRecord(zzcgb sink) {
        this.sink = sink;
        this.startTime = -1L;
        this.endTime = -1L;
    }
}
