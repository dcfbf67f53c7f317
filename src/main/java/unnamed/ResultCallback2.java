/*
 * Completes a named, timed operation: zze handles success and zzf handles failure with a message.
 * Both run under the shared lock and pass the name and elapsed milliseconds since startTimeMs to
 * logger.b. Each then sets the outcome on pack before passing pack.zzm() to logger.p.zzb, and
 * finally completes callback with TRUE or FALSE.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzcha;
import com.google.android.gms.internal.ads.zzedh;
import com.google.android.gms.internal.ads.zzfrj;
import com.google.android.gms.internal.ads.zzfrw;

public final class ResultCallback2 extends zzbsw {
    public final Object lock;
    public final String name;
    public final long startTimeMs;
    public final zzfrj pack;
    public final zzcha callback;
    public final zzedh logger;

    public ResultCallback2(long startTimeMs, zzcha callback, zzedh logger, zzfrj pack, Object lock, String name) {
        super();
        this.lock = lock;
        this.name = name;
        this.startTimeMs = startTimeMs;
        this.pack = pack;
        this.callback = callback;
        this.logger = logger;
    }

    @Override
    public final void zze() {
        synchronized (this.lock) {
            // The elapsed time is narrowed to int, so a start of 1000 and a current value of 1250
            // give 250.
            int elapsedRealtime = (int) (zzt.zzk().elapsedRealtime() - this.startTimeMs);
            String name = this.name;
            zzedh logger = this.logger;
            logger.b(name, elapsedRealtime, "", true);
            logger.l.zzb(name);
            logger.o.zzb(name);
            zzfrw reporter = this.logger.p;
            zzfrj pack = this.pack;
            pack.zzd(true);
            reporter.zzb(pack.zzm());
            this.callback.zzc(Boolean.TRUE);
        }
    }

    @Override
    public final void zzf(String message) {
        synchronized (this.lock) {
            int elapsedRealtime = (int) (zzt.zzk().elapsedRealtime() - this.startTimeMs);
            String name = this.name;
            zzedh logger = this.logger;
            logger.b(name, elapsedRealtime, message, false);
            logger.l.zzc(name, "error");
            logger.o.zzc(name, "error");
            zzfrw reporter = this.logger.p;
            zzfrj pack = this.pack;
            // The message and the false flag are set on pack before zzm() is called, so the value
            // passed on is built after both.
            pack.zzk(message);
            pack.zzd(false);
            reporter.zzb(pack.zzm());
            this.callback.zzc(Boolean.FALSE);
        }
    }

}
