/*
 * One class serves many separate roles, and the final kind value chosen at construction decides
 * which one. Two untyped slots, first and second, hold that role's state, and each callback casts
 * them to the types its kind expects. A handler must only be invoked through the callbacks its
 * kind's branch handles. Otherwise the default branch runs, or a cast throws ClassCastException.
 * For kind 5, the billing logging methods take a log context from first and a LogSink from second,
 * build a record, send it and catch every failure. Some of them replace first with a context
 * carrying a new code, so later events inherit that code.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Network;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.zzbo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.zzl;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzbkh;
import com.google.android.gms.internal.ads.zzbmt;
import com.google.android.gms.internal.ads.zzcbq;
import com.google.android.gms.internal.ads.zzcby;
import com.google.android.gms.internal.ads.zzcbz;
import com.google.android.gms.internal.ads.zzcch;
import com.google.android.gms.internal.ads.zzcgi;
import com.google.android.gms.internal.ads.zzcha;
import com.google.android.gms.internal.ads.zzcnv;
import com.google.android.gms.internal.ads.zzcva;
import com.google.android.gms.internal.ads.zzdcx;
import com.google.android.gms.internal.ads.zzdgr;
import com.google.android.gms.internal.ads.zzdjz;
import com.google.android.gms.internal.ads.zzdqz;
import com.google.android.gms.internal.ads.zzdrz;
import com.google.android.gms.internal.ads.zzdsr;
import com.google.android.gms.internal.ads.zzdsz;
import com.google.android.gms.internal.ads.zzdtb;
import com.google.android.gms.internal.ads.zzdty;
import com.google.android.gms.internal.ads.zzeaf;
import com.google.android.gms.internal.ads.zzear;
import com.google.android.gms.internal.ads.zzeez;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzeit;
import com.google.android.gms.internal.ads.zzeiu;
import com.google.android.gms.internal.ads.zzejt;
import com.google.android.gms.internal.ads.zzelr;
import com.google.android.gms.internal.ads.zzelt;
import com.google.android.gms.internal.ads.zzemy;
import com.google.android.gms.internal.ads.zzepy;
import com.google.android.gms.internal.ads.zzeqp;
import com.google.android.gms.internal.ads.zzesm;
import com.google.android.gms.internal.ads.zzesr;
import com.google.android.gms.internal.ads.zzflq;
import com.google.android.gms.internal.ads.zzfos;
import com.google.android.gms.internal.ads.zzfou;
import com.google.android.gms.internal.ads.zzfpv;
import com.google.android.gms.internal.ads.zzfqb;
import com.google.android.gms.internal.ads.zzfqc;
import com.google.android.gms.internal.ads.zzfqm;
import com.google.android.gms.internal.ads.zzfqp;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.ads.zzfrj;
import com.google.android.gms.internal.ads.zzfrt;
import com.google.android.gms.internal.ads.zzgcq;
import com.google.android.gms.internal.ads.zzhed;
import com.google.android.gms.internal.ads.zzhgn;
import com.google.android.gms.internal.ads.zzhox;
import com.google.android.gms.internal.ads.zzhph;
import com.google.android.gms.internal.ads.zzipn;
import com.google.android.gms.internal.location.zzam;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzka;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzkg;
import com.google.android.gms.internal.play_billing.zzko;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzkw;
import com.google.android.gms.internal.play_billing.zzld;
import com.google.android.gms.internal.play_billing.zzlg;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MultiActionHandler implements zzeit, zzhed, RemoteCall, com.google.android.gms.ads.internal.util.client.zze, LogHandler, zzbmt, zzcnv, NativeAd.OnNativeAdLoadedListener, zzfpv, zzfqb, zzdjz, zzgcq, BinderCall, ThrowingRunnable {
    public static MultiActionHandler instance;
    /**
     * Set once by each constructor and read by every switch below. Kinds with no case of their own
     * fall to the default branch, which differs from method to method.
     */
    public final int kind;
    /**
     * Meaning depends on kind: a log context, package name, wake lock, request, view and so on.
     * Left non-final because the logging methods and updateWakeLock replace it after construction.
     */
    public Object first;
    /**
     * The partner slot to first. It is also reassigned by zzb(Context), which stores a context
     * here after construction.
     */
    public Object second;

    /**
     * Builds the kind 5 billing logger: first holds the starting log context and second holds a
     * LogSink. If transport setup throws, construction still completes, but the sink's failed flag
     * is set. What send then does is left to LogSink.
     */
    public MultiActionHandler(Context context, zzkg logContext) {
        this.kind = 5;
        LogSink sink = new LogSink(8);
        try {
            // The registry has to be initialised with the context before get() is called on the
            // next line.
            TransportRegistry.init(context);
            // Events go to the default destination under the "PLAY_BILLING_LIBRARY" name with
            // "proto" payload encoding.
            sink.target = TransportRegistry.get().forDestination(LogDestination.DEFAULT).create("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new LogTransformer(0));
        } catch (Throwable th) {
            sink.failed = true;
        }
        this.second = sink;
        this.first = logContext;
    }

    private final void onError(Throwable th) {
    }

    private final void onResult(Object result) {
    }

    /**
     * Sends the event with the current context unchanged. sendLogEvent has its own catch, so this
     * outer one mainly covers the cast of first failing.
     */
    public final void logEvent(zzjl event) {
        try {
            sendLogEvent(event, (zzkg) this.first);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public final void accept(Object apiClient, Object completionSource) throws RemoteException {
        // Kind 2 registers sleep segment updates. Every other kind requests activity transition
        // updates. The two branches read the slots in opposite order: kind 2 expects the
        // PendingIntent in first, and the default expects it in second.
        switch (this.kind) {
            case 2: {
                PendingIntent pendingIntent = (PendingIntent) this.first;
                SleepSegmentRequest sleepSegmentRequest = (SleepSegmentRequest) this.second;
                // The client arrives as a zzaz and is used through its BaseGmsClient type to reach
                // the bound service.
                BaseGmsClient client = (zzaz) apiClient;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
                // The service is handed this callback, built around the TaskCompletionSource given
                // to accept.
                SleepSegmentCallback callback = new SleepSegmentCallback(taskCompletionSource);
                ((zzam) client.getService()).zzv(pendingIntent, sleepSegmentRequest, callback);
                return;
            }
            default: {
                ActivityTransitionRequest activityTransitionRequest = (ActivityTransitionRequest) this.first;
                PendingIntent pendingIntent = (PendingIntent) this.second;
                zzaz client = (zzaz) apiClient;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
                // Here the request goes through a method on the client itself, not through
                // getService() as in kind 2.
                client.zzr(activityTransitionRequest, pendingIntent, new TransitionUpdatesCallback(taskCompletionSource));
                return;
            }
        }
    }

    /**
     * Kind 25 layout: first is the package name used only in log text, and second is the
     * SharedPreferences file. Types are checked in the order String, Long, Boolean, Integer, and
     * each gets its own synchronous commit(), which returns false when the write fails. A null
     * value matches none of the instanceof checks, so value.getClass() throws
     * NullPointerException.
     */
    public final void storePreference(Object value, String key) {
        String packageName = (String) this.first;
        SharedPreferences prefs = (SharedPreferences) this.second;
        // A break out of this labelled block skips the committed check and lands on the failure
        // warning after it.
        stored: {
            boolean committed;
            if (value instanceof String) {
                committed = prefs.edit().putString(key, (String) value).commit();
            } else if (value instanceof Long) {
                committed = prefs.edit().putLong(key, (Long) value).commit();
            } else if (value instanceof Boolean) {
                committed = prefs.edit().putBoolean(key, (Boolean) value).commit();
            } else {
                if (!(value instanceof Integer)) {
                    String className = String.valueOf(value.getClass());
                    int classNameLength = className.length();
                    int packageNameLength = String.valueOf(packageName).length();
                    // The extra 33 is the 24 characters of "Unexpected object class " plus the 9
                    // of " for app ". The builder is presized to the exact message length. A null
                    // package name counts as 4 because String.valueOf gives "null".
                    Log.e("GpidLifecycleSPHandler", StringUtils.appendAll(new StringBuilder(classNameLength + 33 + packageNameLength), "Unexpected object class ", className, " for app ", packageName));
                    // An unsupported type is also reported as a failed store below.
                    break stored;
                }
                committed = prefs.edit().putInt(key, (Integer) value).commit();
            }
            // Only a successful commit returns early. A false commit falls out of the block to the
            // warning below.
            if (committed) {
                return;
            }
        }
        int keyLength = key.length();
        int packageNameLength = String.valueOf(packageName).length();
        // The extra 25 is "Failed to store " (16) plus " for app " (9). For a 4-character key and
        // an 11-character package name, the capacity is 4 + 25 + 11 = 40.
        Logger.warn(StringUtils.appendAll(new StringBuilder(keyLength + 25 + packageNameLength), "Failed to store ", key, " for app ", packageName));
    }

    /**
     * Rebuilds the context with the new code through its builder and stores it back into first, so
     * the code sticks for every later event. The timestamp goes only into a local copy and is
     * never stored. If building throws, first is left unchanged, because the assignment comes
     * after zzi().
     */
    public final void logEventWithCode(zzjl event, int code, long timestamp) {
        try {
            zzke builder = (zzke) ((zzkg) this.first).zzq();
            builder.zzc(code);
            zzkg logContext = (zzkg) builder.zzi();
            this.first = logContext;
            // Zero means no timestamp: the context is sent exactly as stored.
            if (timestamp != 0L) {
                zzke timedBuilder = (zzke) logContext.zzq();
                timedBuilder.zze(timestamp);
                logContext = (zzkg) timedBuilder.zzi();
            }
            sendLogEvent(event, logContext);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Synchronized because first is created lazily here and read by concurrent callers. Kinds
     * built with only a Context start with first null. The lock is made only when enabled is true
     * and none exists yet.
     */
    public final synchronized void updateWakeLock(boolean enabled, boolean stayAwake) {
        if (enabled && (PowerManager.WakeLock) this.first == null) {
            Context context = (Context) this.second;
            // Without the permission, or without a PowerManager, the method returns before storing
            // anything. A later call with enabled true will try again.
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != PackageManager.PERMISSION_GRANTED) {
                zzeh.zzc("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager == null) {
                zzeh.zzc("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                return;
            }
            PowerManager.WakeLock lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
            this.first = lock;
            // Without reference counting, one release() undoes any number of acquire() calls. That
            // lets repeated calls with stayAwake true be balanced by a single disable.
            lock.setReferenceCounted(false);
        }
        // When the lock has never been created and enabled is false, nothing is held and nothing
        // is released.
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.first;
        if (wakeLock == null) {
            return;
        }
        // The lock is held only when both flags are true. Any other combination releases it:
        // enabled true with stayAwake false, or enabled false.
        if (enabled && stayAwake) {
            // Acquired without a timeout, so the lock stays held until a later call releases it.
            wakeLock.acquire();
            return;
        }
        wakeLock.release();
    }

    /**
     * Copies the event with its options flag set, then sends it with the stored context. first is
     * never modified. Two separate try blocks mean a failure while rebuilding the event is logged
     * and stops the method before anything is sent.
     */
    public final void logEventWithFlag(zzjl event, long timestamp, boolean flag) {
        zzjl updated;
        try {
            zzjj eventBuilder = (zzjj) event.zzq();
            zzko optionsBuilder = (zzko) event.zze().zzq();
            optionsBuilder.zza(flag);
            eventBuilder.zzd(optionsBuilder);
            updated = (zzjl) eventBuilder.zzi();
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        zzkg logContext = (zzkg) this.first;
        try {
            if (timestamp != 0L) {
                zzke builder = (zzke) logContext.zzq();
                builder.zze(timestamp);
                logContext = (zzkg) builder.zzi();
            }
            sendLogEvent(updated, logContext);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Combines the two methods above: the code is stored into first as in logEventWithCode, and
     * the flag is written into the event. first is assigned before the event is rebuilt. If that
     * rebuild throws, the new code stays stored even though no event is sent.
     */
    public final void logEventWithCodeAndFlag(zzjl event, int code, long timestamp, boolean flag) {
        zzjl updated;
        try {
            zzke contextBuilder = (zzke) ((zzkg) this.first).zzq();
            contextBuilder.zzc(code);
            this.first = (zzkg) contextBuilder.zzi();
            zzjj eventBuilder = (zzjj) event.zzq();
            zzko optionsBuilder = (zzko) event.zze().zzq();
            optionsBuilder.zza(flag);
            eventBuilder.zzd(optionsBuilder);
            updated = (zzjl) eventBuilder.zzi();
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        // Reads first again, so the context used here already carries the code just stored.
        zzkg logContext = (zzkg) this.first;
        try {
            if (timestamp != 0L) {
                zzke builder = (zzke) logContext.zzq();
                builder.zze(timestamp);
                logContext = (zzkg) builder.zzi();
            }
            sendLogEvent(updated, logContext);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Removes the key with a synchronous commit. Only a failed commit logs. The extra 26 is
     * "Failed to remove " (17) plus " for app " (9).
     */
    public final void removePreference(String key) {
        if (((SharedPreferences) this.second).edit().remove(key).commit()) {
            return;
        }
        String packageName = (String) this.first;
        int keyLength = key.length();
        int packageNameLength = String.valueOf(packageName).length();
        Logger.warn(StringUtils.appendAll(new StringBuilder(keyLength + 26 + packageNameLength), "Failed to remove ", key, " for app ", packageName));
    }

    /**
     * Builds an action record of type 4, tagged as a billing result update. When outcome is null,
     * the action carries no result part, but it is still sent. This path sends straight through
     * the LogSink and does not go through sendLogEvent.
     */
    public final void logBillingResultUpdate(BillingOutcome outcome, long timestamp) {
        zzka action;
        zzku logBuilder;
        try {
            action = zzkd.zza();
            action.zze(4);
            action.zza(zzjz.IN_APP_BILLING_RESULT_UPDATE_ACTION);
            if (outcome != null) {
                zzjq result = zzju.zza();
                // Copies the response code and debug message from the outcome into the nested
                // result record.
                result.zzp(outcome.responseCode);
                result.zzb(outcome.debugMessage);
                action.zzb(result);
            }
            logBuilder = zzkw.zza();
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        zzkg logContext = (zzkg) this.first;
        try {
            if (timestamp != 0L) {
                zzke builder = (zzke) logContext.zzq();
                builder.zze(timestamp);
                logContext = (zzkg) builder.zzi();
            }
            logBuilder.zzp(logContext);
            logBuilder.zzd(action);
            ((LogSink) this.second).send((zzkw) logBuilder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sends an action of type 2, tagged with the broadcast receiver name and carrying the given
     * details. The stored context is used as is, without a timestamp.
     */
    public final void logBroadcastEvent(zzld details) {
        try {
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp((zzkg) this.first);
            zzka action = zzkd.zza();
            action.zzc("ProxyBillingBroadcastReceiver");
            action.zze(2);
            action.zzd(details);
            logBuilder.zzd(action);
            ((LogSink) this.second).send((zzkw) logBuilder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Wraps the details directly in a log record with the stored context. No action record is
     * built.
     */
    public final void logCustomEvent(zzlg details) {
        try {
            LogSink sink = (LogSink) this.second;
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp((zzkg) this.first);
            logBuilder.zzq(details);
            sink.send((zzkw) logBuilder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null event is skipped silently. Any other event is wrapped with the given context, which
     * the callers may already have stamped with a timestamp, and handed to the LogSink in second.
     */
    public final void sendLogEvent(zzjl event, zzkg logContext) {
        if (event == null) {
            return;
        }
        try {
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp(logContext);
            logBuilder.zza(event);
            ((LogSink) this.second).send((zzkw) logBuilder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Same as sendLogEvent, but the entry is attached through zzb, not zza.
     */
    public final void sendLogEntry(zzjp entry, zzkg logContext) {
        if (entry == null) {
            return;
        }
        try {
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp(logContext);
            logBuilder.zzb(entry);
            ((LogSink) this.second).send((zzkw) logBuilder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Hands the loaded ad on to the object in first, together with the string held in second.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ((zzeez) this.first).zzd((String) this.second, nativeAd);
    }

    @Override
    public final void zza(Throwable th) {
        // Failure path of the kinds that complete asynchronously. Each case mirrors its
        // counterpart in onSuccess. Kinds 9, and 12 with a null client, do nothing here.
        switch (this.kind) {
            case 1: {
                zzcva zzcvaVar = (zzcva) this.second;
                // Kind 1 builds the same URL list as on success, but passes null where onSuccess
                // passes the result string, and hands the list on with null where onSuccess passes
                // n.
                List urls = zzcvaVar.g.zza(zzcvaVar.e, zzcvaVar.f, false, (String) this.first, null, zzcvaVar.a(), zzcvaVar.o, zzcvaVar.s);
                zzcvaVar.h.zza(urls, null);
                return;
            }
            case 4:
                // The failure is reported only when this flag reads true.
                if ((Boolean) zzba.zzc().zzd(zzbjr.zzgF)) {
                    zzt.zzh().zzi(th, "omid native display exp");
                }
                return;
            case 9:
                break;
            case 12: {
                zzcbz zzcbzVar = (zzcbz) this.second;
                // Kind 12 allows a null client, which the constructor taking a zzcbz may store.
                // Kind 13 does no such check.
                if (zzcbzVar != null) {
                    try {
                        // The throwable is converted before crossing to the client. A
                        // RemoteException from that call is logged, not rethrown.
                        zzcbzVar.zzf(com.google.android.gms.ads.internal.util.zzba.zza(th));
                    } catch (RemoteException e) {
                        com.google.android.gms.ads.internal.util.zze.zzb("Service can't call client", e);
                    }
                }
                break;
            }
            case 13:
                try {
                    ((zzcby) this.second).zzf(com.google.android.gms.ads.internal.util.zzba.zza(th));
                } catch (RemoteException e) {
                    com.google.android.gms.ads.internal.util.zze.zzb("Service can't call client", e);
                }
                return;
            case 15: {
                zzepy zzepyVar = (zzepy) this.second;
                // Locks the queue owner so marking and polling happen as one step against the
                // matching onSuccess branch.
                synchronized (zzepyVar) {
                    PendingRequestQueue queue = zzepyVar.j;
                    zzflq failed = (zzflq) this.first;
                    queue.markFailed(failed);
                    zzflq next = zzepyVar.j.poll();
                    // When the failed request's zzav is true, every queued request is drained and
                    // started in turn. Otherwise at most one next request is started, as on
                    // success.
                    if (failed.zzav) {
                        for (; next != null; next = zzepyVar.j.poll()) {
                            zzepyVar.a(next);
                        }
                    } else if (next != null) {
                        zzepyVar.a(next);
                    }
                }
                return;
            }
            case 19: {
                zzfou zzfouVar = (zzfou) this.second;
                synchronized (zzfouVar) {
                    // Clears d without re-queuing first. onSuccess clears d too, but also puts
                    // first back at the front of c.
                    zzfouVar.d = null;
                }
                return;
            }
            case 20:
                ((zzfqm) this.second).f.c.zzc((zzfqc) this.first, th);
                return;
            default: {
                // The default marks the object in second with the throwable and false, then passes
                // it to the listener in first.
                zzfrj zzfrjVar = (zzfrj) this.second;
                zzfrjVar.zzj(th);
                zzfrjVar.zzd(false);
                ((zzfrt) this.first).zza(zzfrjVar);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Success path, keyed by the same kinds as zza(Throwable). Kinds without a case ignore the
        // result.
        switch (this.kind) {
            case 1: {
                String str = (String) this.first;
                String str2 = (String) result;
                zzcva zzcvaVar = (zzcva) this.second;
                List a10 = zzcvaVar.a();
                zzdcx zzdcxVar = zzcvaVar.o;
                zzcgi zzcgiVar = zzcvaVar.s;
                // Unlike the failure path, the result string and n are passed through here.
                List urls = zzcvaVar.g.zza(zzcvaVar.e, zzcvaVar.f, false, str, str2, a10, zzdcxVar, zzcgiVar);
                zzdgr zzdgrVar = zzcvaVar.n;
                zzcvaVar.h.zza(urls, zzdgrVar);
                return;
            }
            case 4:
                ((zzdqz) this.second).g((View) this.first, (zzemy) result);
                return;
            case 9: {
                // Kind 9 records the current time under the key that first yields.
                String zza = ((zzeaf) this.first).zza();
                long currentTimeMillis = zzt.zzk().currentTimeMillis();
                ((zzdty) this.second).d.zzf(zza, currentTimeMillis);
                return;
            }
            case 12: {
                zzcbz zzcbzVar = (zzcbz) this.second;
                String str3 = (String) result;
                if (zzcbzVar != null) {
                    try {
                        // The result string goes back to the client together with the request from
                        // first. A null client skips the call.
                        zzcbzVar.zze(str3, (zzcbq) this.first);
                    } catch (RemoteException e) {
                        com.google.android.gms.ads.internal.util.zze.zzb("Service can't call client", e);
                    }
                }
                return;
            }
            case 13: {
                zzcby zzcbyVar = (zzcby) this.second;
                zzcch zzcchVar = (zzcch) this.first;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) result;
                try {
                    // With the zzcV flag off, only the descriptor is sent through zze. With it on,
                    // zzg also receives the request. If zzcW is on as well and the request has
                    // extras, the binder call start time is written into them first, so the client
                    // sees it.
                    if ((Boolean) zzba.zzc().zzd(zzbjr.zzcV)) {
                        if ((Boolean) zzba.zzc().zzd(zzbjr.zzcW)) {
                            BaseBundle extras = zzcchVar.zzm;
                            if (extras != null) {
                                extras.putLong(zzeaf.BINDER_CALL_START.zza(), zzt.zzk().currentTimeMillis());
                            }
                        }
                        zzcbyVar.zzg(parcelFileDescriptor, zzcchVar);
                    } else {
                        zzcbyVar.zze(parcelFileDescriptor);
                    }
                } catch (RemoteException e) {
                    com.google.android.gms.ads.internal.util.zze.zzb("Service can't call client", e);
                }
                return;
            }
            case 15: {
                zzepy zzepyVar = (zzepy) this.second;
                zzeqp zzeqpVar = (zzeqp) result;
                synchronized (zzepyVar) {
                    // Marks this request as done with its result, then starts at most one queued
                    // request.
                    zzepyVar.j.markSucceeded(zzeqpVar, (zzflq) this.first);
                    zzflq next = zzepyVar.j.poll();
                    if (next != null) {
                        zzepyVar.a(next);
                    }
                }
                return;
            }
            case 19: {
                zzfou zzfouVar = (zzfou) this.second;
                synchronized (zzfouVar) {
                    zzfouVar.d = null;
                    // Puts the finished item back at the front of c. When e equals 1, a() is
                    // called while the lock is still held.
                    zzfouVar.c.addFirst((zzfos) this.first);
                    if (zzfouVar.e == 1) {
                        zzfouVar.a();
                    }
                }
                return;
            }
            case 20:
                ((zzfqm) this.second).f.c.zzd((zzfqc) this.first);
                return;
            default:
                return;
        }
    }

    @Override
    public final JSONObject zzc() {
        // Both JSON getters delegate to the object in first.
        return ((zzdtb) this.first).zzn();
    }

    @Override
    public final JSONObject zzd() {
        return ((zzdtb) this.first).zzo();
    }

    /**
     * This constructor takes second before first, the reverse of the field order.
     * Callers must pass them in that order for the per-kind casts to hold.
     */
    public MultiActionHandler(int kind, Object second, Object first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 25 keeps the package name and the private "paid_storage_sp" preferences file for the
     * preference methods. Every other kind keeps only the context in second and leaves first null.
     * The wake lock role, for example, later fills first itself.
     */
    public MultiActionHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                this.first = context.getPackageName();
                this.second = context.getSharedPreferences("paid_storage_sp", 0);
                return;
            default:
                this.second = context;
                return;
        }
    }

    /**
     * The unused argument is never stored; only the Parcelable and second are kept.
     */
    public MultiActionHandler(Object unused, Parcelable parcelable, Object second, int kind) {
        this.kind = kind;
        this.first = parcelable;
        this.second = second;
    }

    /**
     * The boolean is not stored. The two objects go into first and second in the order given.
     */
    public MultiActionHandler(Object first, boolean unusedFlag, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0 starts with second null. zzb(Context) stores a context there, and createComponent
     * later reads it back.
     */
    public MultiActionHandler(ComponentDependencies dependencies) {
        this.kind = 0;
        this.first = dependencies;
    }

    public MultiActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind 12. The zzejt argument is not stored. The client may be null, which both kind 12
     * callbacks check before calling it.
     */
    public MultiActionHandler(zzejt zzejtVar, zzcbz client, zzcbq request) {
        this.kind = 12;
        this.second = client;
        this.first = request;
    }

    @Override
    public final zzeiu createComponent() {
        // The context in second is passed to zzipn.zzc together with Context.class before the
        // holder is built from the dependencies in first.
        zzipn.zzc((Context) this.second, Context.class);
        return new ExecutorHolder((ComponentDependencies) this.first);
    }

    @Override
    public final Object zza(IBinder iBinder) throws RemoteException, GoogleAuthException {
        // Calls the bound service with the string in first and the bundle in second. The reply
        // bundle is then passed to zzl.d before its fields are read.
        Bundle result = com.google.android.gms.internal.auth.zze.zzb(iBinder).zzd((String) this.first, (Bundle) this.second);
        zzl.d(result);
        String error = result.getString("Error");
        // Bundle.getBoolean gives false when the key is missing, so a reply without
        // "booleanResult" also throws. Its message is the "Error" string, which may be null.
        if (!result.getBoolean("booleanResult")) {
            throw new GoogleAuthException(error);
        }
        return null;
    }

    /**
     * Runs against an open database: it inserts one buffered ping row and then asks for the sender
     * to be scheduled. The method returns null on every path.
     */
    @Override
    public final Object zza_4(Object db) {
        zzelr store = (zzelr) this.first;
        zzelt ping = (zzelt) this.second;
        SQLiteDatabase database = (SQLiteDatabase) db;
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(ping.zza));
        values.put("gws_query_id", ping.zzb);
        values.put("url", ping.zzc);
        // Stored one lower than the field, so a ping whose zzd is 1 is written with event_state 0.
        values.put("event_state", Integer.valueOf(ping.zzd - 1));
        database.insert("offline_buffered_pings", null, values);
        zzt.zzc();
        Context context = store.a;
        zzbo zzC = zzs.zzC(context);
        // When no zzbo can be obtained, the row stays buffered and nothing is scheduled. A
        // RemoteException is logged, not thrown.
        if (zzC != null) {
            try {
                zzC.zzf(ObjectWrapper.wrap(context));
                return null;
            } catch (RemoteException e) {
                com.google.android.gms.ads.internal.util.zze.zzb("Failed to schedule offline ping sender.", e);
                return null;
            }
        }
        return null;
    }

    @Override
    public final URLConnection zza() throws IOException {
        // Opens the URL in second through the Network in first, so the connection uses that
        // network.
        return ((Network) this.first).openConnection((URL) this.second);
    }

    @Override
    public void runSafely() {
        // Checked exceptions from the calls below are passed on unchanged.
        try {
            switch (this.kind) {
                case 6: {
                    // Kind 6 calls onClick on the view group at most once: for the first listed
                    // key whose asset is non-null. A null asset map, or no matching key, does
                    // nothing.
                    List keys = zzdrz.zza;
                    zzdtb zzdtbVar = (zzdtb) this.first;
                    Map assets = zzdtbVar.zzi();
                    if (assets != null) {
                        int size = keys.size();
                        for (int i = 0; i < size; i++) {
                            if (assets.get((String) keys.get(i)) != null) {
                                zzdtbVar.onClick((ViewGroup) this.second);
                                return;
                            }
                        }
                    }
                    return;
                }
                case 16: {
                    zzesm zzesmVar = (zzesm) this.first;
                    zzbkh zzbkhVar = (zzbkh) this.second;
                    // Kinds 16 and 17 pass the same second-slot value into a field of different
                    // owner types.
                    zzesmVar.c.zze(zzbkhVar);
                    return;
                }
                case 17: {
                    zzesr zzesrVar = (zzesr) this.first;
                    zzbkh zzbkhVar = (zzbkh) this.second;
                    zzesrVar.a.zze(zzbkhVar);
                    return;
                }
                default:
                    // The default kind passes the first and second objects to the registry
                    // together with the "keyset_handle" and "get_key" labels.
                    zzhph.zza().zzb().zza((zzhgn) this.first, (zzhox) this.second, "keyset_handle", "get_key");
                    return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void dispatchFailure(Object receiver) {
        // The receiver is the listener. first supplies the two values read from its zza() and
        // zzb(), and second is the throwable passed along with them.
        zzfqw listener = (zzfqw) receiver;
        zzfqc zzfqcVar = (zzfqc) this.first;
        listener.zzdO((zzfqp) zzfqcVar.zza(), zzfqcVar.zzb(), (Throwable) this.second);
    }

    @Override
    public final com.google.android.gms.ads.internal.util.client.zzt zza(String url) {
        // Starts one new thread per URL and returns SUCCESS at once, before the ping has run. The
        // result therefore says nothing about whether the ping itself succeeded.
        new PingThread((zzf) this.first, (Context) this.second, url).start();
        return com.google.android.gms.ads.internal.util.client.zzt.SUCCESS;
    }

    @Override
    public final void zza(boolean loaded, int errorCode, String description, String failingUrl) {
        switch (this.kind) {
            case 7: {
                // Kinds 7 and 8 ignore the load result and error arguments. They forward only the
                // "id" from the map in second, differing only in message type.
                zzdsr zzdsrVar = (zzdsr) this.first;
                Map map = (Map) this.second;
                HashMap message = new HashMap();
                message.put("messageType", "htmlLoaded");
                message.put("id", (String) map.get("id"));
                zzdsrVar.b.zzf("sendMessageToNativeJs", message);
                return;
            }
            case 8: {
                zzdsz zzdszVar = (zzdsz) this.first;
                Map map = (Map) this.second;
                HashMap message = new HashMap();
                message.put("messageType", "validatorHtmlLoaded");
                message.put("id", (String) map.get("id"));
                zzdszVar.b.zzf("sendMessageToNativeJs", message);
                return;
            }
            default: {
                zzcha zzchaVar2 = (zzcha) this.second;
                // The default kind settles the zzcha in second: with null on a successful load, or
                // with an exception otherwise.
                if (loaded) {
                    // The end-of-load event is recorded against the object in first only when this
                    // flag is on.
                    if ((Boolean) zzba.zzc().zzd(zzbjr.zzcY)) {
                        EventReporter.record(zzeaf.RENDERING_WEBVIEW_LOAD_HTML_END.zza(), (zzear) this.first);
                    }
                    zzchaVar2.zzc(null);
                } else {
                    // The message carries all three failure details, for example "Error code: -2,
                    // Description: ..., Failing URL: ...".
                    zzchaVar2.zzd(new Exception("Ad Web View failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: " + failingUrl));
                }
                return;
            }
        }
    }

    @Override
    public final void zzb(MotionEvent motionEvent) {
        ((zzdtb) this.first).onTouch(null, motionEvent);
    }

    @Override
    public final zzeit zzb(Context context) {
        // Stores the context in second and returns this, so a call such as
        // zzb(context).createComponent() works on one object.
        this.second = context;
        return this;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, propagates
     * without wrapping. The declared RuntimeException return lets callers write throw rethrow(th),
     * which tells the compiler the path ends, though the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
