package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.ads.internal.util.zzbc;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzago;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzala;
import com.google.android.gms.internal.ads.zzamx;
import com.google.android.gms.internal.ads.zzaof;
import com.google.android.gms.internal.ads.zzaoh;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzbva;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzclg;
import com.google.android.gms.internal.ads.zzdec;
import com.google.android.gms.internal.ads.zzdiz;
import com.google.android.gms.internal.ads.zzdjz;
import com.google.android.gms.internal.ads.zzdlk;
import com.google.android.gms.internal.ads.zzdls;
import com.google.android.gms.internal.ads.zzdmn;
import com.google.android.gms.internal.ads.zzgwr;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The library parts of VideoPlaybackListener (Google Mobile Ads, Glide, ProfileInstaller,
 * Datatransport and Firebase component callbacks), its base class; no app code uses them. */
abstract class VideoPlaybackListenerLibraryParts implements CacheKeyWriter, InstallDiagnostics, RequestManagerBuilder, SettingsProvider, ModelLoaderBuilder, Continuation, ComponentCreator, zzgwr, zzq, zzaof, zzche, zzbc, zzagu, zzdjz {
    public final int type;

    VideoPlaybackListenerLibraryParts(int type) {
        this.type = type;
    }

    public static void dispatchToAll(Object... args) {
        // Re-dispatches a copy of the arguments once per registered listener.
        for (VideoPlaybackListener dispatcher : VideoPlaybackListener.listeners) {
            dispatchToAll(Arrays.copyOf(args, args.length));
        }
    }

    /**
     * No-op; this type adds nothing to the cache key digest.
     */
    @Override public void updateDigest(byte[] bytes, Object element, MessageDigest messageDigest) {}
    /**
     * A new manager is built on every call; nothing is cached here.
     */
    @Override public ImageRequestManager createLoader(com.bumptech.glide.Glide glide, LoaderLifecycle lifecycle, RequestManagerTree requestTree, Context context) {
        return new ImageRequestManager(glide, lifecycle, requestTree, context);
    }

    /**
     * Each case casts listener to the type its code expects, so passing any other object throws
     * ClassCastException. Codes without a case, including 13, 14, 19 and 29 from the shared
     * instances, fall through to onVideoPlay.
     */
    @Override
    public final void zza_5(Object listener) {
        switch (this.type) {
            case 17:
                zze.zza("Ending javascript session.");
                ((zzbva) ((zzbuz) listener)).zzf();
                break;
            case 20:
                ((zza) listener).onAdClicked();
                break;
            case 21:
                ((zzdec) listener).zzdu();
                break;
            case 22:
                ((OnAdMetadataChangedListener) listener).onAdMetadataChanged();
                break;
            case 23:
                ((zzr) listener).zzdW();
                break;
            case 24:
                ((zzr) listener).zzdA();
                break;
            case 25:
                ((zzdiz) listener).zza();
                break;
            case 26:
                ((zzdlk) listener).zzd("MalformedJson");
                break;
            case 27:
                ((zzdls) listener).zzb();
                break;
            case 28:
                ((zzdmn) listener).zza();
                break;
            default:
                ((VideoController.VideoLifecycleCallbacks) listener).onVideoPlay();
                break;
        }
    }

    static {
        // Shared instances. Each takes the zza_5 and create branch chosen by its code.
        dispatcherCode13 = new VideoPlaybackListener(13);
        dispatcherCode14 = new VideoPlaybackListener(14);
        dispatcherCode19 = new VideoPlaybackListener(19);
        dispatcherCode20 = new VideoPlaybackListener(20);
        dispatcherCode21 = new VideoPlaybackListener(21);
        dispatcherCode22 = new VideoPlaybackListener(22);
        dispatcherCode23 = new VideoPlaybackListener(23);
        dispatcherCode24 = new VideoPlaybackListener(24);
        dispatcherCode25 = new VideoPlaybackListener(25);
        dispatcherCode27 = new VideoPlaybackListener(27);
        dispatcherCode28 = new VideoPlaybackListener(28);
        dispatcherCode29 = new VideoPlaybackListener(29);
    }

    public static final VideoPlaybackListener dispatcherCode13;
    public static final VideoPlaybackListener dispatcherCode14;
    public static final VideoPlaybackListener dispatcherCode19;
    public static final VideoPlaybackListener dispatcherCode20;
    public static final VideoPlaybackListener dispatcherCode21;
    public static final VideoPlaybackListener dispatcherCode22;
    public static final VideoPlaybackListener dispatcherCode23;
    public static final VideoPlaybackListener dispatcherCode24;
    public static final VideoPlaybackListener dispatcherCode25;
    public static final VideoPlaybackListener dispatcherCode27;
    public static final VideoPlaybackListener dispatcherCode28;
    public static final VideoPlaybackListener dispatcherCode29;

    @Override public void onCleared() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
    /**
     * Codes 6, 7 and 8 are logged as errors, with data cast to Throwable, so callers must pass a
     * Throwable or null for them. Any code without a case, such as 9, logs an empty message.
     */
    @Override public void onItemChanged(int diagnosticCode, Object data) {
        String message = "";
        switch (diagnosticCode) {
            case 1: message = "RESULT_INSTALL_SUCCESS"; break;
            case 2: message = "RESULT_ALREADY_INSTALLED"; break;
            case 3: message = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case 4: message = "RESULT_NOT_WRITABLE"; break;
            case 5: message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case 6: message = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case 7: message = "RESULT_IO_EXCEPTION"; break;
            case 8: message = "RESULT_PARSE_EXCEPTION"; break;
            case 10: message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case 11: message = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            default: break;
        }
        if (diagnosticCode == 6 || diagnosticCode == 7 || diagnosticCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    /**
     * Builds the scheduler settings. DEFAULT gets a 30000 ms (30 s) delta, HIGHEST 1000 ms, and
     * VERY_LOW 86400000 ms (one day) that runs only while the device is idle. All three use one
     * day as the maximum delay.
     */
    @Override public Object get() {
        ClockSource clock = new ClockSource(10);
        HashMap configs = new HashMap();
        Set noFlags = Collections.EMPTY_SET;
        if (noFlags != null) {
            SchedulerConfigValue defaultConfig = new SchedulerConfigValue(30000L, 86400000L, noFlags);
            configs.put(EventPriority.DEFAULT, defaultConfig);
            if (noFlags != null) {
                SchedulerConfigValue highestConfig = new SchedulerConfigValue(1000L, 86400000L, noFlags);
                configs.put(EventPriority.HIGHEST, highestConfig);
                if (noFlags != null) {
                    SchedulerFlag flag = SchedulerFlag.DEVICE_IDLE;
                    SchedulerFlag[] flags = {flag};
                    Set idleOnly = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
                    if (idleOnly != null) {
                        SchedulerConfigValue veryLowConfig = new SchedulerConfigValue(86400000L, 86400000L, idleOnly);
                        configs.put(EventPriority.VERY_LOW, veryLowConfig);
                        // The map holds exactly three keys, so this passes only while
                        // EventPriority has no more than these three values. Adding a priority
                        // without adding a config here ends in illegalState.
                        if (configs.keySet().size() >= EventPriority.values().length) {
                            new HashMap();
                            return new SchedulerSettings(clock, configs);
                        }
                        Preconditions2.reportIllegalState("Not all priorities have been configured");
                        return null;
                    }
                    NullChecks.nullValue("Null flags");
                    return null;
                }
                NullChecks.nullValue("Null flags");
                return null;
            }
            NullChecks.nullValue("Null flags");
            return null;
        }
        NullChecks.nullValue("Null flags");
        return null;
    }


    /**
     * Looks up the nested Factory$Builder class by name. Any failure, including
     * ClassNotFoundException when media3 effect is absent, is reported and yields null instead of
     * propagating.
     */
    @Override public Object zza_3() {
        try {
            String processorClass = "androidx.media3.effect.DefaultVideoFrameProcessor";
            return Class.forName(processorClass + "$Factory$Builder");
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Type 12 builds a DependentService wired with the ServiceDependency from the container. Every
     * other type gets a new DefaultService.
     */
    @Override public Object create(DependencyContainer container) {
        switch (this.type) {
            case 12:
                return new DependentService((ServiceDependency) container.get(ServiceDependency.class));
            default:
                return new DefaultService();
        }
    }

    @Override public DataModelLoader createDecoder(ReaderRegistry registry) {
        return new UrlStreamLoader(registry.buildLoader(RemoteUrl.class, InputStream.class));
    }

    /**
     * The task result must be a Boolean. False becomes an ApiException carrying status code 13 and
     * the unregistered message.
     */
    @Override public Object then(Task task) throws ApiException {
        if (!((Boolean) task.getResult()).booleanValue()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }


    @Override
    public int zzb(zzv format) {
        return 1;
    }
    /**
     * This factory accepts no format: zza(format) is always false and zzc always throws, so
     * callers must check support before asking for a parser.
     */
    @Override
    public zzaoh zzc(zzv format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }
    @Override
    public Object zza(Object metadataInfo) {
        return zzcaa.zza((IBinder) metadataInfo);
    }
    @Override
    public boolean zza(zzv format) {
        return false;
    }
    /**
     * Each call returns two new extractors, always in this order.
     */
    @Override
    public zzago[] zza() {
        int i = zzclg.zza;
        zzamx firstExtractor = new zzamx();
        zzala secondExtractor = new zzala();
        return new zzago[]{firstExtractor, secondExtractor};
    }
}
