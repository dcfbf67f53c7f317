/*
 * Performs one action on a zzat target, chosen by kind. Kinds 0 and 2 both call target.b with
 * target.a. Kinds 3 and 4 both pass target.a to zzc on the object returned by zzt.zzo(). Kind 1
 * runs the debug-linking sequence, and any other kind sets target.g to 4 and then calls
 * target.zzb().
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.zzt;

public final class DebugLinkTask implements Runnable {
    public final int kind;
    public final zzat target;

    public DebugLinkTask(zzat target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.target.b(this.target.a);
                break;
            }
            case 1: {
                zzax debugSettings = zzt.zzo();
                String primaryId = this.target.d;
                String secondaryId = this.target.e;
                String extraValue = this.target.f;
                // zzm is read both before and after zzl receives the result of zze. Comparing the
                // two readings lets the branch below act only when the state turned true during
                // this run.
                boolean wasLinked = debugSettings.zzm();
                Context context = this.target.a;
                debugSettings.zzl(debugSettings.zze(context, primaryId, secondaryId));
                if (debugSettings.zzm()) {
                    // zzh runs only when zzm was false before this run, is true now, and
                    // extraValue is neither null nor empty (TextUtils.isEmpty covers both cases).
                    // In every other case only the log line and the notice follow.
                    if (!(wasLinked || TextUtils.isEmpty(extraValue))) {
                        debugSettings.zzh(context, secondaryId, extraValue, primaryId);
                    }
                    zzo.zzd("Device is linked for debug signals.");
                    debugSettings.zzn(context, "The device is successfully linked for troubleshooting.", false, true);
                } else {
                    debugSettings.zzf(context, primaryId, secondaryId);
                }
                break;
            }
            case 2: {
                this.target.b(this.target.a);
                break;
            }
            case 3: {
                zzt.zzo().zzc(this.target.a);
                break;
            }
            case 4: {
                zzt.zzo().zzc(this.target.a);
                break;
            }
            default: {
                this.target.g = 4;
                this.target.zzb();
            }
        }
    }
}
