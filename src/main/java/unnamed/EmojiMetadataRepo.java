/*
 * Holds four untyped slots and an integer kind, and each constructor fills the slots for one use:
 * emoji metadata lookup, shared system-state trackers, an active-resource map with a reference
 * queue, an HTTP call dispatcher, a REST client builder, transient-bar timeouts, JSON request
 * writing, ad loading callbacks or a worker database helper. Most methods cast the slots to the
 * types their use expects, so a method called on an instance built for another kind fails with
 * ClassCastException. The dispatcher path runs promoteAndExecute to move queued calls into the
 * running deque and hand them to a lazily created pool; finished and onAsyncCallFinished remove
 * them and promote again. The timeout path keeps a current and a pending message in two slots,
 * guards them with a lock object in the first slot and posts them to a main-looper handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.JsonWriter;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.internal.ads.zzbip;
import com.google.android.gms.internal.ads.zzbiw;
import com.google.android.gms.internal.ads.zzbji;
import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzbll;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbuc;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzcha;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzcuo;
import com.google.android.gms.internal.ads.zzcwq;
import com.google.android.gms.internal.ads.zzcxv;
import com.google.android.gms.internal.ads.zzcyy;
import com.google.android.gms.internal.ads.zzech;
import com.google.android.gms.internal.ads.zzeck;
import com.google.android.gms.internal.ads.zzecq;
import com.google.android.gms.internal.ads.zzecr;
import com.google.android.gms.internal.ads.zzecu;
import com.google.android.gms.internal.ads.zzecv;
import com.google.android.gms.internal.ads.zzelr;
import com.google.android.gms.internal.ads.zzelt;
import com.google.android.gms.internal.ads.zzeng;
import com.google.android.gms.internal.ads.zzeqs;
import com.google.android.gms.internal.ads.zzesf;
import com.google.android.gms.internal.ads.zzfid;
import com.google.android.gms.internal.ads.zzfif;
import com.google.android.gms.internal.ads.zzfig;
import com.google.android.gms.internal.ads.zzflq;
import com.google.android.gms.internal.ads.zzflt;
import com.google.android.gms.internal.ads.zzfmb;
import com.google.android.gms.internal.ads.zzfmq;
import com.google.android.gms.internal.ads.zzfng;
import com.google.android.gms.internal.ads.zzfpv;
import com.google.android.gms.internal.ads.zzfq;
import com.google.android.gms.internal.ads.zzfrj;
import com.google.android.gms.internal.ads.zzfrt;
import com.google.android.gms.internal.ads.zzfrw;
import com.google.android.gms.internal.ads.zzftx;
import com.google.android.gms.internal.ads.zzhed;
import com.google.android.gms.internal.ads.zzipn;
import com.google.android.gms.internal.ads.zzsu;
import com.google.android.play.core.hsdp.service.HsdpShimActivity;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements several callback and builder interfaces at once; which of them give useful results
 * depends on the constructor, and so the kind, the instance was built with.
 */
public final class EmojiMetadataRepo implements CancelCallback, JsonWritable, zzche, zzfif, zzech, zzhed, zzbip, zzfpv, HsdpUiCallback {

    /**
     * Set lazily by getSharedInstance under the class lock; once it is non-null it is returned
     * unchanged, so the context and executor passed to later calls are ignored.
     */
    public static EmojiMetadataRepo sharedInstance;

    /**
     * Created on the first call to getFallbackInstance as a kind 6 timeout manager bound to the
     * main looper.
     */
    public static EmojiMetadataRepo sFallbackInstance;

    // selects which of the merged behaviours this instance performs
    public final int kind;
    /**
     * The slot names do not describe their contents; for kind 3, for example, the first slot holds
     * the lazily created executor, the second the waiting calls, the third the running calls and
     * the fourth a further deque whose size is only read.
     */
    public Object press_deadline;
    public Object secondary;
    public Object touch_deadline;
    public Object quaternary;

    /**
     * Builds the emoji lookup: the fourth slot keeps the typeface, the first the metadata table,
     * the third the root of a codepoint trie and the second a char array with two UTF-16 units per
     * entry.
     */
    public EmojiMetadataRepo(Typeface typeface, MetadataListTable buffer) {
        kind = 4;
        this.quaternary = typeface;
        this.press_deadline = buffer;
        this.touch_deadline = new MetadataNode(1024);

        // length of the metadata vector stored in field 6
        int listOffset = buffer.fieldOffset(6);
        // A zero field offset means the field is absent and gives a count of 0; otherwise the
        // vector sits at the field position plus the int stored there, and the vector's first int
        // is its length, e.g. a field at 40 holding 12 puts the vector at 52.
        int count;
        if (listOffset != 0) {
            int fieldPos = listOffset + buffer.position;
            int vectorPos = buffer.buffer.getInt(fieldPos) + fieldPos;
            count = buffer.buffer.getInt(vectorPos);
        } else {
            count = 0;
        }
        // Two chars per entry because Character.toChars writes a codepoint above U+FFFF as a
        // surrogate pair; a codepoint in the basic plane fills only the first char of its pair and
        // leaves the second at zero.
        secondary = new char[count * 2];
        // The length is read again with the same rules, so entryCount always equals count and the
        // loop never writes past the array.
        int listOffset2 = buffer.fieldOffset(6);
        int entryCount;
        if (listOffset2 != 0) {
            int fieldPos = listOffset2 + buffer.position;
            int vectorPos = buffer.buffer.getInt(fieldPos) + fieldPos;
            entryCount = buffer.buffer.getInt(vectorPos);
        } else {
            entryCount = 0;
        }
        for (int index = 0; index < entryCount; index++) {
            // Each entry wraps this repo and its index, and getMetadataItem is called afresh for
            // every field read below.
            EmojiEntry entry = new EmojiEntry(this, index);
            MetadataItemTable item = entry.getMetadataItem();
            int idOffset = item.fieldOffset(4);
            // Field 4's int, or 0 when absent, is written at index * 2, e.g. entry 3 fills chars 6
            // and 7; a value outside the Unicode range makes toChars throw
            // IllegalArgumentException.
            Character.toChars(idOffset != 0 ? item.buffer.getInt(idOffset + item.position) : 0, (char[]) secondary, index * 2);
            MetadataItemTable item2 = entry.getMetadataItem();
            int codepointsOffset = item2.fieldOffset(16);
            int codepointCount;
            if (codepointsOffset != 0) {
                int fieldPos = codepointsOffset + item2.position;
                int vectorPos = item2.buffer.getInt(fieldPos) + fieldPos;
                codepointCount = item2.buffer.getInt(vectorPos);
            } else {
                codepointCount = 0;
            }
            // An empty field-16 vector is checked here because the insertion below uses length - 1
            // as its end index, which would be -1.
            SharedUtils.checkArgument("invalid metadata codepoint length", codepointCount > 0);
            MetadataNode root = (MetadataNode) this.touch_deadline;
            MetadataItemTable item3 = entry.getMetadataItem();
            int codepointsOffset2 = item3.fieldOffset(16);
            int length;
            if (codepointsOffset2 != 0) {
                int fieldPos = codepointsOffset2 + item3.position;
                int vectorPos = item3.buffer.getInt(fieldPos) + fieldPos;
                length = item3.buffer.getInt(vectorPos);
            } else {
                length = 0;
            }
            // Inserts the entry along its codepoint sequence from index 0 to length - 1, e.g. a
            // three-codepoint sequence is put with an end index of 2.
            root.put(entry, 0, length - 1);
        }
    }

    /**
     * The null check is not synchronized, unlike getSharedInstance.
     */
    public static EmojiMetadataRepo getFallbackInstance() {
        if (sFallbackInstance == null) {
            sFallbackInstance = new EmojiMetadataRepo(6);
        }
        return sFallbackInstance;
    }

    /**
     * The trackers are built on the application context rather than the given one, so the
     * long-lived shared instance does not keep an activity or service context; the method lock
     * stops two first calls from building two sets.
     */
    public static synchronized EmojiMetadataRepo getSharedInstance(Context context, BackgroundExecutor taskExecutor) {
        if (EmojiMetadataRepo.sharedInstance == null) {
            // Kind 0 has no case in the int constructor, so all slots start null and are filled
            // just below.
            EmojiMetadataRepo trackers = new EmojiMetadataRepo(0);
            Context applicationContext = context.getApplicationContext();
            trackers.press_deadline = new ChargingStateTracker(applicationContext, taskExecutor);
            trackers.secondary = new BatteryLevelTracker(applicationContext, taskExecutor);
            trackers.touch_deadline = new NetworkStateWatcher(applicationContext, taskExecutor);
            trackers.quaternary = new StorageLevelTracker(applicationContext, taskExecutor);
            EmojiMetadataRepo.sharedInstance = trackers;
        }
        return EmojiMetadataRepo.sharedInstance;
    }

    private final void ignoreFailure(Throwable e) {}

    /**
     * Needs kind 1, where the second slot is the key-to-reference HashMap and the third the
     * ReferenceQueue. A reference already held for the same key is replaced; its resource is
     * dropped and the reference cleared so a later cleanup of it sees a null resource and reports
     * nothing.
     */
    public synchronized void activate(CacheKey key, ActiveResource resource) {
        ActiveResourceReference reference = new ActiveResourceReference(key, resource, (ReferenceQueue) touch_deadline);
        ActiveResourceReference previous = (ActiveResourceReference) ((HashMap) secondary).put(key, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Parses the URL with no base and stores it only when its last path segment is empty, matching
     * the error text that asks for a trailing slash; otherwise the second slot is left unchanged.
     */
    public void setBaseUrl(String url) {
        UrlBuilder builder = new UrlBuilder();
        builder.parse(null, url);
        ParsedUrl parsed = builder.build();
        ArrayList segments = parsed.pathSegments;
        if ("".equals(segments.get(segments.size() - 1))) {
            secondary = parsed;
            return;
        }
        ContractChecks.illegalArgument("baseUrl must end in /: " + parsed);
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        String uri = (String) this.press_deadline;
        String verb = (String) this.secondary;
        Map<String, List<String>> headers = (Map) this.touch_deadline;
        byte[] body = (byte[]) this.quaternary;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("uri").value(uri);
        jsonWriter.name("verb").value(verb);
        jsonWriter.endObject();
        zzl.a(jsonWriter, headers);
        if (body != null) {
            jsonWriter.name("body").value(Base64Utils.encode(body));
        }
        jsonWriter.endObject();
    }

    /**
     * Needs a base URL in the second slot; without one it calls ContractChecks.fail and returns
     * null if that call returns. Call adapters are the user's list followed by the platform
     * defaults for the callback executor.
     */
    public RestClient build() {
        ArrayList converterFactories = (ArrayList) this.touch_deadline;
        if (((ParsedUrl) this.secondary) != null) {
            HttpCallClient configured = (HttpCallClient) this.press_deadline;
            // A missing call factory in the first slot falls back to a new HttpCallClient.
            HttpCallClient factory = configured == null ? new HttpCallClient() : configured;
            CallbackExecutor callbackExecutor = PlatformDefaults.callbackExecutor;
            PlatformSupport platform = PlatformDefaults.platform;
            ArrayList callAdapters = new ArrayList<>((ArrayList) this.quaternary);
            List defaultAdapters = platform.defaultCallAdapterFactories(callbackExecutor);
            callAdapters.addAll(defaultAdapters);
            List defaultConverters = platform.defaultConverterFactories();
            int size = defaultConverters.size();
            // Room for the built-in converter, the user factories and the defaults, e.g. 2 user
            // factories and 1 default give 4.
            int capacity = converterFactories.size() + 1 + size;
            ArrayList converters = new ArrayList<>(capacity);
            // The built-in converter goes first, then user factories, then defaults, and this
            // order is kept in the list passed to the client.
            converters.add(new BuiltInConverter(0));
            converters.addAll(converterFactories);
            converters.addAll(defaultConverters);
            ParsedUrl baseUrl = (ParsedUrl) this.secondary;
            // Both lists are new copies, so later edits to the builder's lists do not reach the
            // client, and the read-only wrappers block edits through the client.
            List unmodifiableList = Collections.unmodifiableList(converters);
            List unmodifiableList2 = Collections.unmodifiableList(callAdapters);
            defaultAdapters.size();
            return new RestClient(factory, baseUrl, unmodifiableList, unmodifiableList2, callbackExecutor);
        }
        ContractChecks.fail("Base URL required.");
        return null;
    }

    /**
     * Returns false when callback.get() yields no target. Otherwise it cancels any pending timeout
     * keyed on the message and posts what 1 to the shared TransientBar handler, with the event in
     * arg1 and the target's owner as obj.
     */
    public boolean dispatchMessage(TimeoutMessage message, int event) {
        Target target = (Target) message.callback.get();
        if (target != null) {
            ((Handler) this.secondary).removeCallbacksAndMessages(message);
            Handler handler = TransientBar.handler;
            handler.sendMessage(handler.obtainMessage(1, event, 0, target.owner));
            return true;
        }
        return false;
    }

    /**
     * Removes the map entry under the lock but calls the listener after leaving it, so the
     * listener never runs holding this monitor; references that are not cacheable or whose
     * resource was dropped by activate are only removed.
     */
    public void cleanup(ActiveResourceReference reference) {
        DecodedResource resource;
        synchronized (this) {
            ((HashMap) this.secondary).remove(reference.key);
            if (!reference.cacheable) {
                return;
            }
            resource = reference.resource;
            if (resource == null) {
                return;
            }
        }
        // The released resource is rebuilt from the decoded resource with the key and the listener
        // from the fourth slot, which then receives it.
        ActiveResource released = new ActiveResource(resource, true, false, reference.key, (ResourceListener) quaternary);
        ((ResourceListener) quaternary).onResourceReleased(reference.key, released);
    }

    /**
     * A call missing from the deque throws AssertionError, which exposes a call finished twice.
     * Promotion runs after the lock is released, since promoteAndExecute takes the lock itself and
     * starts calls outside it.
     */
    public void finished(ArrayDeque deque, Object call) {
        synchronized (this) {
            if (!deque.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteAndExecute();
    }

    public void onAsyncCallFinished(QueuedCall call) {
        // The host count is lowered before removal so the promotion run by finished already sees
        // the freed per-host slot.
        call.hostCallCount.decrementAndGet();
        finished((ArrayDeque) this.touch_deadline, call);
    }

    /**
     * True only when a current message exists and its callback resolves to the very same target
     * object; a null target never matches.
     */
    public boolean isCurrent(Target target) {
        TimeoutMessage current = (TimeoutMessage) this.touch_deadline;
        return current != null && target != null && current.callback.get() == target;
    }

    /**
     * Repeat calls do nothing once paused is set; removing the handler messages keyed on the
     * current message keeps its timeout from firing while paused.
     */
    public void pauseTimeout(Target target) {
        synchronized (press_deadline) {
            if (isCurrent(target)) {
                TimeoutMessage current = (TimeoutMessage) this.touch_deadline;
                if (!current.paused) {
                    current.paused = true;
                    ((Handler) secondary).removeCallbacksAndMessages(current);
                }
            }
        }
    }

    /**
     * Moves waiting calls into the running deque while fewer than 64 are running and the call's
     * host has fewer than 5 in flight, then starts them after the lock is released. A call over
     * its host limit stays queued and the scan goes on, e.g. with 5 calls to one host running, the
     * next call to that host waits while a later call to another host is promoted.
     */
    public void promoteAndExecute() {
        ArrayList executable = new ArrayList<>();
        synchronized (this) {
            Iterator iterator = ((ArrayDeque) this.secondary).iterator();
            while (iterator.hasNext()) {
                QueuedCall call = (QueuedCall) iterator.next();
                // The 64 check runs before each call, so once the running deque is full the scan
                // stops rather than skipping ahead.
                if (((ArrayDeque) this.touch_deadline).size() >= 64) {
                    break;
                }
                if (call.hostCallCount.get() < 5) {
                    iterator.remove();
                    // Counting the host at once keeps later calls in this same scan from taking it
                    // past 5.
                    call.hostCallCount.incrementAndGet();
                    executable.add(call);
                    ((ArrayDeque) this.touch_deadline).add(call);
                }
            }
            synchronized (this) {
                ((ArrayDeque) this.touch_deadline).size();
                ((ArrayDeque) this.quaternary).size();
            }
        }
        int size = executable.size();
        for (int i = 0; i < size; i++) {
            QueuedCall queuedCall = (QueuedCall) executable.get(i);
            Executor executor;
            synchronized (this) {
                // The pool is made on first need under the lock: no core threads, unbounded
                // maximum, 60-second idle timeout and a SynchronousQueue, so each submitted call
                // gets an idle thread or a new one instead of waiting in a queue.
                executor = (ThreadPoolExecutor) this.press_deadline;
                if (executor == null) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                    String name = HttpUtil.clientName + " Dispatcher";
                    DispatcherThreadFactory threadFactory = new DispatcherThreadFactory(name, 1, false);
                    executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
                    this.press_deadline = executor;
                }
            }
            PendingCall call = queuedCall.call;
            boolean executed = false;
            try {
                executor.execute(queuedCall);
                executed = true;
            } catch (RejectedExecutionException e) {
                InterruptedIOException error = new InterruptedIOException("executor rejected");
                error.initCause(e);
                call.releaseWithError(error);
                queuedCall.callback.onFailure(error);
            } finally {
                // A call that did not start is finished through its client's dispatcher so its
                // host count and running-deque slot are given back; without this the slot would
                // stay taken.
                if (!executed) {
                    call.client.dispatcher.onAsyncCallFinished(queuedCall);
                }
            }
        }
    }

    /**
     * Only a paused current message is rescheduled, and scheduleTimeout gives it its full duration
     * again, not the time left when it was paused.
     */
    public void restoreTimeout(Target target) {
        synchronized (press_deadline) {
            if (isCurrent(target)) {
                TimeoutMessage current = (TimeoutMessage) this.touch_deadline;
                if (current.paused) {
                    current.paused = false;
                    scheduleTimeout(current);
                }
            }
        }
    }

    /**
     * A duration of -2 schedules nothing; other non-positive values are replaced, -1 by 1500 ms
     * and any other, e.g. 0 or -3, by 2750 ms; positive values are used as milliseconds.
     */
    public void scheduleTimeout(TimeoutMessage message) {
        Handler handler = (Handler) this.secondary;
        int duration = message.duration;
        if (duration == -2) {
            return;
        }
        if (duration <= 0) {
            if (duration == -1) {
                duration = 1500;
            } else {
                duration = 2750;
            }
        }
        // Removing earlier messages keyed on the same object first leaves at most one pending
        // timeout per message.
        handler.removeCallbacksAndMessages(message);
        handler.sendMessageDelayed(Message.obtain(handler, 0, message), duration);
    }

    @Override
    public void onCancel() {
        View view = (View) this.press_deadline;
        view.clearAnimation();
        ((ViewGroup) secondary).endViewTransition(view);
        ((EffectInfo) touch_deadline).complete();
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animation from operation " + (FragmentOperation) quaternary + " has been cancelled.");
        }
    }

    @Override
    public void onDismissed(Bundle bundle) {
        boolean isLoggable = Log.isLoggable("HsdpShimActivity", Log.INFO);
        HsdpShimActivity hsdpShimActivity = (HsdpShimActivity) this.quaternary;
        if (isLoggable) {
            Log.i("HsdpShimActivity", "HSDP service based UI dismissed. hasBeenShown=" + hsdpShimActivity.b);
        }
        boolean redirect = bundle.getBoolean("dldpRedirect", false);
        if (!hsdpShimActivity.b && !redirect) {
            Log.i("HsdpShimActivity", "Ignore dismiss before shown (likely temporary reuse cleanup)");
            return;
        }
        Log.i("HsdpShimActivity", "Finish the shim activity.");
        hsdpShimActivity.a = null;
        hsdpShimActivity.finish();
    }

    @Override
    public void onError(Bundle bundle) {
        Log.e("HsdpShimActivity", "HSDP service based UI error: " + bundle + ". Finish the shim activity.");
        String uri = (String) this.press_deadline;
        String packageName = (String) this.secondary;
        Map extras = (Map) this.touch_deadline;
        HsdpShimActivity hsdpShimActivity = (HsdpShimActivity) this.quaternary;
        Intent intent = SharedUtils.buildFallbackIntent(uri, packageName, extras);
        hsdpShimActivity.startActivityForResult(intent, 0);
        hsdpShimActivity.a = null;
        hsdpShimActivity.b = false;
        hsdpShimActivity.finish();
    }

    @Override
    public void onShown(Bundle bundle) {
        Log.i("HsdpShimActivity", "HSDP service based UI shown");
        ((HsdpShimActivity) this.quaternary).b = true;
    }

    /**
     * Moves the pending message to current and posts what 0 with the target's owner to the
     * TransientBar handler; if the target is already gone, current is cleared again, leaving
     * neither pending nor current.
     */
    public void dispatchPending() {
        TimeoutMessage pending = (TimeoutMessage) this.quaternary;
        if (pending != null) {
            this.touch_deadline = pending;
            this.quaternary = null;
            Target target = (Target) pending.callback.get();
            if (target != null) {
                Handler handler = TransientBar.handler;
                handler.sendMessage(handler.obtainMessage(0, target.owner));
                return;
            }
            this.touch_deadline = null;
        }
    }

    @Override
    public void zza(Throwable failure) {
        switch (kind) {
            case 15:
                ErrorDispatchTask task = new ErrorDispatchTask(this, failure, (zzftx) this.press_deadline, (String) this.secondary, (zzv) this.touch_deadline, 4, false);
                ((zzcuo) this.quaternary).e.zza_3(task);
                return;
            case 18:
                zzbji flag = zzbjr.zzgY;
                // The debug log is written only while the zzgY flag read through zzba.zzc() is
                // true.
                if (((Boolean) zzba.zzc().zzd(flag)).booleanValue()) {
                    zze.zzb("Banner ad failed to load", failure);
                }
                zzfid loader = (zzfid) this.quaternary;
                // Work runs under the loader's monitor, the same one onSuccess takes, so a success
                // and a failure for one loader never interleave.
                synchronized (loader) {
                    zzcxv component = (zzcxv) this.touch_deadline;
                    com.google.android.gms.ads.internal.client.zze error = component.zzc().zzg(failure);
                    loader.n = error;
                    component.zzb().zzdK(error);
                    zzfng.zza(error.zza, failure, "BannerAdLoader.onFailure");

                    if (loader.m) {
                        loader.a();
                        loader.h.zzd(loader.j.zzc());
                    }

                    zzfrt tracker;
                    // With the zzbll.zzc flag on and a tracker in the first slot, the tracker gets
                    // the error and the event; otherwise the event is filled and sent through
                    // loader.i. Both paths pass false to the event's zzd, where onSuccess passes
                    // true.
                    if (((Boolean) zzbll.zzc.zze()).booleanValue() && (tracker = (zzfrt) this.press_deadline) != null) {
                        tracker.zzf(error);
                        zzfrj event = (zzfrj) this.secondary;
                        event.zzj(failure);
                        event.zzd(false);
                        tracker.zza(event);
                        tracker.zzh();
                    } else {
                        zzfrw reporter = loader.i;
                        zzfrj event = (zzfrj) this.secondary;
                        event.zzh(error);
                        event.zzj(failure);
                        event.zzd(false);
                        reporter.zzb(event.zzm());
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 15:
                zzftx clickHandler = (zzftx) this.press_deadline;
                String clickUrl = (String) result;
                zzv clickParams = (zzv) this.touch_deadline;
                DispatchTask task = new DispatchTask(21, clickHandler, clickUrl, clickParams);
                ((zzcuo) this.quaternary).e.zza_3(task);
                return;
            case 18:
                final zzfid loader = (zzfid) this.quaternary;
                zzcyy loadedAd = (zzcwq) result;
                synchronized (loader) {
                    if (loadedAd != null) {
                        loadedAd.zzt();
                    }

                    if (loader.m) {
                        loader.zzc();
                    }

                    zzfrt tracker;
                    // Same two reporting paths as in zza, with the ad's values in place of the
                    // error and true passed to zzd.
                    if (((Boolean) zzbll.zzc.zze()).booleanValue() && (tracker = (zzfrt) press_deadline) != null) {
                        tracker.zze(loadedAd.zzr().zzb);
                        tracker.zzg(loadedAd.zzn().zze());
                        zzfrj event = (zzfrj) secondary;
                        event.zzd(true);
                        tracker.zza(event);
                        tracker.zzh();
                    } else {
                        zzfrw reporter = loader.i;
                        zzfrj event = (zzfrj) secondary;
                        event.zzg(loadedAd.zzr().zzb);
                        event.zzi(loadedAd.zzn().zze());
                        event.zzd(true);
                        reporter.zzb(event.zzm());
                    }
                }
                return;
            default:
                zzftx handler = (zzftx) this.touch_deadline;
                String url = (String) result;
                zzcly webView = (zzcly) (this.press_deadline);
                zzflq adConfig = webView.zzC();
                // A missing config, or one with zzai set, stores the click as a zzelt event in the
                // fourth slot; any other config sends it on directly.
                if (adConfig == null || adConfig.zzai) {
                    final zzflt commonConfig = webView.zzaC();
                    // Without a common configuration the click is dropped and the exception is
                    // passed to zzt.zzh().zzh rather than thrown.
                    if (commonConfig == null) {
                        IllegalArgumentException e = new IllegalArgumentException("Common configuration cannot be null");
                        zzt.zzh().zzh(e, "BufferingGmsgHandlers.getBufferingClickGmsgHandler");
                        return;
                    }
                    long currentTimeMillis = zzt.zzk().currentTimeMillis();
                    boolean contextFlag = zzt.zzh().zzt(webView.getContext());
                    zzbji flag = zzbjr.zzhw;
                    boolean flagEnabled = ((Boolean) zzba.zzc().zzd(flag)).booleanValue();
                    boolean configFlag = flagEnabled && adConfig != null && adConfig.zzS;
                    boolean hasExtra = adConfig != null && adConfig.zzad != null;
                    // Mode is 1 only when the context flag, the config flag and the zzad value are
                    // all absent or false, otherwise 2, e.g. a config with zzad set gives 2.
                    int mode = !contextFlag && !configFlag && !hasExtra ? 1 : 2;
                    String sessionId = commonConfig.zzb;
                    zzelt clickEvent = new zzelt(currentTimeMillis, sessionId, url, mode);
                    zzelr store = (zzelr) this.quaternary;
                    store.zze(clickEvent);
                    return;
                } else {
                    zzv params = adConfig.zzax;
                    zzbji flag = zzbjr.zzlO;
                    // When the zzlO flag is on and a buffer exists that zzcuo.zzc accepts the URL
                    // for, the buffer takes the click and the handler is not called.
                    if (((Boolean) zzba.zzc().zzd(flag)).booleanValue()) {
                        zzcuo buffer = (zzcuo) this.secondary;
                        if (buffer != null && zzcuo.zzc(url)) {
                            buffer.zza(url, handler, zzay.zzh(), params);
                            return;
                        }
                    }
                    handler.zzb(url, params, null, null);
                    return;
                }
        }
    }

    @Override
    public zzfif zzc(String adUnitId) {
        // null check
        adUnitId.getClass();
        this.touch_deadline = adUnitId;
        return this;
    }

    @Override
    public zzfif zzd(Context context) {
        // null check
        context.getClass();
        this.secondary = context;
        return this;
    }

    @Override
    public zzfig zza_3() {
        zzipn.zzc((Context) this.secondary, Context.class);
        zzipn.zzc((String) this.touch_deadline, String.class);
        zzipn.zzc((zzr) this.quaternary, zzr.class);
        return new AdLoaderComponent((AdsRootComponent) this.press_deadline, (Context) this.secondary, (String) this.touch_deadline, (zzr) this.quaternary);
    }

    @Override
    public Object zza_4(Object input) throws zzeqs, zzfmq {
        return ((zzesf) this.press_deadline).b.zzb((zzfmb) this.secondary, (zzflq) this.touch_deadline, (zzeng) this.quaternary);
    }

    @Override
    public void zza(zzbiw.zzt.zza builder) {
        zzbiw.zza.zzb adBuilder = builder.zzY().zzbp();
        adBuilder.zzc((zzbiw.zza.zzc) this.press_deadline);
        builder.zzaa(adBuilder);
        zzbiw.zzm.zza requestBuilder = builder.zzG().zzbp();
        requestBuilder.zzd((String) this.secondary);
        requestBuilder.zzs((zzbiw.zzar) this.touch_deadline);
        builder.zzI(requestBuilder);
        builder.zzh((String) this.quaternary);
    }

    @Override
    public void zza_5(Object result) {
        zzbuc engine = (zzbuz) result;
        zze.zza("callJs > getEngine: Promise fulfilled");
        Object args = this.secondary;
        zzcha future = (zzcha) this.touch_deadline;
        zzbvq request = (zzbvq) this.quaternary;
        zzbus lock = (zzbus) this.press_deadline;
        try {
            zzt.zzc();
            String uuid = UUID.randomUUID().toString();
            zzbqr.zzo_2.zzb(uuid, new AdResponseListener(request, lock, future));
            JSONObject message = new JSONObject();
            message.put("id", uuid);
            message.put("args", request.b.zzb(args));
            engine.zzb(request.d, message);
            return;
        } catch (Exception e) {
            try {
                future.zzd(e);
                zzo.zzg("Unable to invokeJavascript", e);
            } finally {
                lock.zza();
            }
            return;
        }
    }

    /**
     * Fills the four slots in argument order for kinds that need no setup of their own.
     */
    public EmojiMetadataRepo(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        press_deadline = first;
        secondary = second;
        touch_deadline = third;
        quaternary = fourth;
    }

    @Override
    public zzecq zza() {
        return zzecr.zza(((Long) this.press_deadline).longValue(), ((ScopedComponent) this.quaternary).context, zzeck.zzd(((ScopedComponent) this.quaternary).provider), (AdsRootComponent) this.touch_deadline, (String) this.secondary);
    }

    /**
     * Only the first slot is set; the rest stay null until the zzfif setters fill them.
     */
    public EmojiMetadataRepo(AdsRootComponent component) {
        kind = 13;
        this.press_deadline = component;
    }

    public EmojiMetadataRepo(AdsRootComponent component, ScopedComponent scoped, Long l, String str) {
        kind = 14;
        this.touch_deadline = component;
        this.quaternary = scoped;
        this.press_deadline = l;
        this.secondary = str;
    }

    /**
     * The routing listener is registered with the handler from zzfq.zzd(null), so routing changes
     * are delivered on that handler's looper; both are kept in the third and fourth slots.
     */
    public EmojiMetadataRepo(AudioTrack audioTrack, zzsu listener) {
        kind = 21;
        this.press_deadline = audioTrack;
        this.secondary = listener;
        Handler handler = zzfq.zzd(null);
        touch_deadline = handler;
        AudioRoutingListener routingListener = new AudioRoutingListener(this);
        quaternary = routingListener;
        audioTrack.addOnRoutingChangedListener(routingListener, handler);
    }

    /**
     * Kinds with no case, such as 0 and 2, leave all four slots null for the caller to fill.
     */
    public EmojiMetadataRepo(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                {
                    // The map and queue are assigned before execute, because the cleanup task gets
                    // this instance and starts on its own thread while the constructor is still
                    // running.
                    Executor executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
                    secondary = new HashMap<>();
                    touch_deadline = new ReferenceQueue<>();
                    press_deadline = executor;
                    executor.execute(new ReferenceCleanupTask(0, this));
                    return;
                }
            case 3:
                // Kind 3 holds the dispatcher deques read by promoteAndExecute and
                // onAsyncCallFinished.
                secondary = new ArrayDeque<>();
                touch_deadline = new ArrayDeque<>();
                quaternary = new ArrayDeque<>();
                return;
            case 5:
                // Kind 5 holds the two lists that build copies: converter factories in the third
                // slot and call adapters in the fourth.
                touch_deadline = new ArrayList<>();
                quaternary = new ArrayList<>();
                return;
            case 6:
                // Kind 6 uses a private lock object for pause and restore and a main-looper
                // handler whose callback handles the timeout messages.
                press_deadline = new Object();
                secondary = new Handler(Looper.getMainLooper(), new TimeoutHandlerCallback(1, this));
                return;
            case 7:
                press_deadline = new CompactMap(0);
                secondary = new SparseArray<>();
                touch_deadline = new IndexedCache();
                quaternary = new CompactMap(0);
                return;
            default:
                return;
        }
    }

    /**
     * All three helpers share the database given, which is also kept in the first slot.
     */
    public EmojiMetadataRepo(WorkDatabase_Impl database) {
        kind = 9;
        this.press_deadline = database;
        secondary = new EntityInserter(database, 4);
        touch_deadline = new SqlStatement(database, 1);
        quaternary = new SqlStatement(database, 2);
    }

    /**
     * Same slots as the five-argument constructor, but the fourth slot's value is taken second in
     * the argument list, so argument order matters when calling it.
     */
    public EmojiMetadataRepo(int kind, Object fourth, Object first, Object second, Object third, boolean unused) {
        this.kind = kind;
        press_deadline = first;
        secondary = second;
        touch_deadline = third;
        quaternary = fourth;
    }

    @Override
    public zzecu zzb() {
        return zzecv.zza(((Long) this.press_deadline).longValue(), ((ScopedComponent) this.quaternary).context, zzeck.zzd(((ScopedComponent) this.quaternary).provider), (AdsRootComponent) this.touch_deadline, (String) this.secondary);
    }

    @Override
    public zzfif zzb(zzr adSize) {
        // null check
        adSize.getClass();
        this.quaternary = adSize;
        return this;
    }
}
