/*
 * Builds chains of zzhdy futures from the collaborators passed to the constructor. loadConfig
 * starts from the client's zzb() result, and loadWithRetry starts from the store's zza() result.
 * Each chain runs through SwitchFunction and PipelineStep stages, and zzheh.zzg calls pair an
 * exception class with a handler from PipelineCallbacks or with a RetryHandler. Every stage gets
 * zzhey.zza() as its executor argument, and several stages are handed this pipeline itself. All
 * fields are final and are set only by the constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzghg;
import com.google.android.gms.internal.ads.zzgpm;
import com.google.android.gms.internal.ads.zzgqg;
import com.google.android.gms.internal.ads.zzgri;
import com.google.android.gms.internal.ads.zzgsw;
import com.google.android.gms.internal.ads.zzhdy;
import com.google.android.gms.internal.ads.zzheh;
import com.google.android.gms.internal.ads.zzhey;

import java.util.Objects;

public final class AdRequestPipeline {
    public final zzgri config;
    public final zzgpm store;
    public final zzgqg client;
    public final zzgsw executor;
    public final zzghg cache;
    public final boolean enabled;
    public final long startTime;
    public final long timeoutMillis;

    public AdRequestPipeline(zzgri config, zzgpm store, zzgqg client, zzgsw executor, zzghg cache, boolean enabled, long startTime, long timeoutMillis) {
        this.config = config;
        this.store = store;
        this.client = client;
        this.executor = executor;
        this.cache = cache;
        this.enabled = enabled;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
    }

    public final zzhdy loadConfig() {
        zzhdy clientFuture = (zzhdy) zzheh.zzg(zzhdy.zzw(this.client.zzb()), Throwable.class, PipelineCallbacks.ON_CLIENT_ERROR, zzhey.zza());
        zzgri config = this.config;
        // Fails with NullPointerException before any stage is attached when no config was
        // supplied.
        Objects.requireNonNull(config);
        // The client future is mapped through a SwitchFunction built from 11 and the config, and
        // PipelineStep 0 is then chained onto the mapped value.
        return (zzhdy) zzheh.zzj(zzheh.zzk(clientFuture, new SwitchFunction(11, config), zzhey.zza()), new PipelineStep(this, 0), zzhey.zza());
    }

    public final zzhdy loadWithRetry(int id) {
        // The wrapping goes from the inside out: the store future goes through SwitchFunction 12,
        // PipelineStep 1 and TO_RESULT, and then handlers are added for ConfigLoadException, then
        // ResponseLoadException, and outermost RetryableException, whose RetryHandler gets the
        // caller's id.
        zzhdy future = (zzhdy) zzheh.zzg(
                (zzhdy) zzheh.zzg(
                        (zzhdy) zzheh.zzg(
                                zzheh.zzk(
                                        (zzhdy) zzheh.zzj(
                                                zzheh.zzk(zzhdy.zzw(this.store.zza()), new SwitchFunction(12, this), zzhey.zza()),
                                                new PipelineStep(this, 1), zzhey.zza()),
                                        PipelineCallbacks.TO_RESULT, zzhey.zza()),
                                ConfigLoadException.class, PipelineCallbacks.ON_CONFIG_LOAD_ERROR, zzhey.zza()),
                        ResponseLoadException.class, PipelineCallbacks.ON_RESPONSE_LOAD_ERROR, zzhey.zza()),
                RetryableException.class, new RetryHandler(this, id), zzhey.zza());
        // The finished future is registered with the executor under 1002 before it is returned, so
        // the caller gets the same object that was registered.
        this.executor.zze(1002, future);
        return future;
    }
}
