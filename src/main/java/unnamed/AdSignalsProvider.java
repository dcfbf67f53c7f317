/*
 * Gathers ad signal data behind the zzgoh interface around one StreamSeeker session, held in
 * adSession and guarded by sessionLock. initSession creates that session, recordEvent feeds input
 * events into it (directly or through callbackExecutor) and collectSignals reads it back as a
 * string. putSignals fills a request map with version, integrity and attestation entries taken
 * from pending results stored under "gs" and "ai". Timeouts, executor choice and which path zzb
 * takes are fixed by settings read once in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzavs;
import com.google.android.gms.internal.ads.zzavu;
import com.google.android.gms.internal.ads.zzavw;
import com.google.android.gms.internal.ads.zzazk;
import com.google.android.gms.internal.ads.zzbaa;
import com.google.android.gms.internal.ads.zzgfx;
import com.google.android.gms.internal.ads.zzggv;
import com.google.android.gms.internal.ads.zzgin;
import com.google.android.gms.internal.ads.zzgoh;
import com.google.android.gms.internal.ads.zzgoi;
import com.google.android.gms.internal.ads.zzgqp;
import com.google.android.gms.internal.ads.zzgri;
import com.google.android.gms.internal.ads.zzgrp;
import com.google.android.gms.internal.ads.zzgsu;
import com.google.android.gms.internal.ads.zzgsw;
import com.google.android.gms.internal.ads.zzgwq;
import com.google.android.gms.internal.ads.zzhdy;
import com.google.android.gms.internal.ads.zzheh;
import com.google.android.gms.internal.ads.zzhey;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AdSignalsProvider implements zzgoh {
    public final ExecutorService backgroundExecutor;
    public final Executor callbackExecutor;
    public final zzgin config;
    public final zzgqp dataSource;
    public final boolean useCache;
    public final boolean useExecutor;
    public final boolean useLegacy;
    public final String packageId;
    public final long timeoutMillis;
    public final long pollMillis;
    /**
     * Stays null until initSession succeeds, and every reader checks for null under sessionLock
     * before using it.
     */
    public StreamSeeker adSession = null;
    public final Object sessionLock = new Object();
    public final zzgri requestBuilder;
    public final zzgrp storage;
    public final zzgsw logger;

    public AdSignalsProvider(zzgin config, zzgri requestBuilder, zzgqp dataSource, zzgrp storage, zzgsw logger, zzgfx settings, ExecutorService executorService) {
        this.config = config;
        this.requestBuilder = requestBuilder;
        this.dataSource = dataSource;
        this.backgroundExecutor = executorService;
        this.storage = storage;
        this.logger = logger;
        this.packageId = settings.zzd();
        this.timeoutMillis = settings.zzm();
        this.pollMillis = settings.zzl();
        this.useLegacy = settings.zzb();
        this.useCache = settings.zzc();
        // When the deferred flag is set, callbacks run on an executor that zzhey.zzb builds from
        // the same service; otherwise both executor fields hold the one ExecutorService.
        boolean deferred = settings.zzx();
        this.useExecutor = deferred;
        this.callbackExecutor = deferred ? zzhey.zzb(executorService) : executorService;
    }

    /**
     * Waits at most pollMillis for the "gs" result and at most timeoutMillis for "ai", so the call
     * can block for up to their sum. Every failure is caught and only logged, leaving the
     * defaults, so the map always receives "v", "int" and "gv".
     */
    public final void putSignals(HashMap map) {
        map.put("v", this.packageId);
        PendingResult pendingResult = (PendingResult) map.get("gs");
        PendingResult pendingResult2 = (PendingResult) map.get("ai");
        // The defaults are a version of -1, an integrity of "E" and no attestation keys, and each
        // stays unless a result supplies a value.
        long version = -1;
        String attestation = null;
        Long attestationTime = null;
        String attestationKeyId = null;
        String integrity = "E";
        if (pendingResult != null) {
            zzgsu span = this.logger.zza(20107);
            try {
                span.zza();
                zzazk result = (zzazk) pendingResult.get(this.pollMillis, TimeUnit.MILLISECONDS);
                if (result != null) {
                    if (result.zzi()) {
                        zzbaa attestationData = result.zzj();
                        attestation = attestationData.zze() ? attestationData.zzg().zzB(StandardCharsets.ISO_8859_1) : null;
                        if (attestationData.zza()) {
                            attestationTime = attestationData.zzb();
                        } else {
                            attestationTime = null;
                        }
                        if (attestationData.zzc()) {
                            attestationKeyId = attestationData.zzd();
                        }
                    }
                    // Only a value longer than one character replaces "E". An empty or
                    // one-character result leaves "E", which then makes the "ai" lookup below run.
                    if (result.zzd().length() > 1) {
                        integrity = result.zzd();
                    }
                    if (result.zze()) {
                        version = result.zzg();
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller still sees the interruption, while the
                // map still gets its default entries.
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                this.logger.zzb(20111);
            } catch (ClassCastException e) {
                span.zzb(e);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                span.zzb(cause != null ? cause : e);
            } finally {
                // The span is closed on every path, including timeouts and failures.
                span.zzc();
            }
        }
        // The second source is tried only when the first gave no usable integrity value. For
        // example, if "gs" timed out, integrity is still "E" and "ai" is read.
        if (integrity.equals("E") && pendingResult2 != null) {
            zzgsu span = this.logger.zza(20108);
            try {
                span.zza();
                String value = (String) pendingResult2.get(this.timeoutMillis, TimeUnit.MILLISECONDS);
                // The value is taken only when zzgwq.zzc returns false for it; otherwise "E"
                // stays.
                if (true != zzgwq.zzc(value)) {
                    integrity = value;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                this.logger.zzb(20112);
            } catch (ClassCastException e) {
                span.zzb(e);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                span.zzb(cause != null ? cause : e);
            } finally {
                span.zzc();
            }
        }
        // "int" and "gv" are always written, while the three attestation keys appear only when the
        // result carried them.
        map.put("int", integrity);
        if (attestation != null) {
            map.put("att", attestation);
        }
        if (attestationTime != null) {
            map.put("attts", attestationTime);
        }
        if (attestationKeyId != null) {
            map.put("attkid", attestationKeyId);
        }
        map.put("gv", Long.valueOf(version));
    }

    /**
     * Sends the event to the session's extractor under key "evt" with the session's startPosition.
     * Without a session it logs 20105 and drops the event. zzavw and zzavs are logged as 20104 and
     * swallowed.
     */
    public final void recordEvent(InputEvent inputEvent) {
        try {
            synchronized (this.sessionLock) {
                StreamSeeker session = this.adSession;
                if (session != null) {
                    HashMap params = new HashMap();
                    params.put("evt", inputEvent);
                    ((zzavu) session.extractor).zzd(session.startPosition, Optional.of(params));
                    return;
                }
                this.logger.zzb(20105);
            }
        } catch (zzavw | zzavs e) {
            this.logger.zzd(20104, e);
        }
    }

    /**
     * Replaces any earlier session under the lock. zzavw and zzavs are wrapped in zzgoi with code
     * 2 and rethrown unchecked, and any other throwable is recorded on the span and rethrown as
     * is.
     */
    public final void initSession(zzavu program, byte[] bytes, boolean flag) {
        zzgsu span = this.logger.zza(20102);
        try {
            span.zza();
            synchronized (this.sessionLock) {
                this.adSession = StreamSeeker.create(program, bytes, flag);
            }
        } catch (zzavw | zzavs e) {
            span.zzb(e);
            // sneakyThrow never returns normally, so this outer throw is never reached.
            throw sneakyThrow(new zzgoi(2, e));
        } catch (Throwable e) {
            span.zzb(e);
            throw e;
        } finally {
            span.zzc();
        }
    }

    /**
     * Returns "" and logs 20109 when no session exists. Otherwise it runs the extractor at
     * windowEnd with the given map and encodes the returned bytes with zzggv.zza.
     */
    public final String collectSignals(HashMap map) throws zzavs, zzavw {
        zzgsu span = this.logger.zza(20110);
        try {
            span.zza();
            synchronized (this.sessionLock) {
                StreamSeeker session = this.adSession;
                if (session == null) {
                    this.logger.zzb(20109);
                    return "";
                }
                byte[] bytes = (byte[]) ((zzavu) session.extractor).zzd(session.windowEnd, Optional.of(map));
                return zzggv.zza(bytes, true);
            }
        } catch (Throwable e) {
            span.zzb(e);
            throw e;
        } finally {
            span.zzc();
        }
    }

    @Override // com.google.android.gms.internal.ads.zzgoh
    public final String zza() {
        synchronized (this.sessionLock) {
            StreamSeeker session = this.adSession;
            if (session == null) {
                return "3.960507516.-1";
            }
            return (String) session.dataSource;
        }
    }

    @Override // com.google.android.gms.internal.ads.zzgoh
    public final PendingResult zzb() {
        // With useCache the result comes from transforming dataSource.zzf() with
        // CachedSignalsTransform. Otherwise dataSource.zzb() passes, in order, through
        // SignalsFallback for Throwable, SignalsTransform mode 0 and SignalsTransform mode 1 for
        // Throwable.
        if (this.useCache) {
            return zzheh.zzk(this.dataSource.zzf(), new CachedSignalsTransform(this, 1), zzhey.zza());
        }
        zzhdy source = zzhdy.zzw(this.dataSource.zzb());
        return (zzhdy) zzheh.zzh((zzhdy) zzheh.zzj((zzhdy) zzheh.zzg(source, Throwable.class, SignalsFallback.INSTANCE, this.backgroundExecutor), new SignalsTransform(this, 0), this.backgroundExecutor), Throwable.class, new SignalsTransform(this, 1), zzhey.zza());
    }

    @Override // com.google.android.gms.internal.ads.zzgoh
    public final int zzg() {
        return 4;
    }

    @Override // com.google.android.gms.internal.ads.zzgoh
    public final PendingResult zze(Context context, String text, View view, Activity activity) {
        // Mode 6 receives the text but not the activity and runs on callbackExecutor. zzd below
        // uses mode 5 with the activity instead of the text and runs on backgroundExecutor.
        return zzheh.zzd(new SignalsRequestTask(this, context, text, view, 6), this.callbackExecutor);
    }

    @Override // com.google.android.gms.internal.ads.zzgoh
    public final PendingResult zzd(Context context, String text, View view, Activity activity) {
        return zzheh.zzd(new SignalsRequestTask(this, context, view, activity, 5), this.backgroundExecutor);
    }

    @Override // com.google.android.gms.internal.ads.zzgoh
    public final PendingResult zzc(Context context) {
        return zzheh.zzd(new ContextTask(14, this, context), this.backgroundExecutor);
    }

    @Override // com.google.android.gms.internal.ads.zzgoh
    public final void zzf(InputEvent inputEvent) {
        if (this.useExecutor) {
            // A MotionEvent is copied with obtain because the task reads it later on another
            // thread, after Android may already have recycled the original.
            InputEvent event = inputEvent instanceof MotionEvent ? MotionEvent.obtain((MotionEvent) inputEvent) : inputEvent;
            this.callbackExecutor.execute(new DeferredTask2(26, this, event));
            return;
        }
        recordEvent(inputEvent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
