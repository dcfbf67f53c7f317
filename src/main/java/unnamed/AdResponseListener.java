/*
 * Relays a JSON response or an error message to a zzcha callback. zza converts the JSON through
 * the holder and passes the result to callback.zzc, while zzb wraps the message in a zzbvb for
 * callback.zzd. Both methods call finisher.zza() in a finally block, so it runs whether delivery
 * succeeds, fails or throws.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbrk;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbvb;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzcha;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseListener implements zzbrk {
    public final zzbvq holder;
    public final zzbus finisher;
    public final zzcha callback;

    public AdResponseListener(zzbvq holder, zzbus finisher, zzcha callback) {
        this.holder = holder;
        this.finisher = finisher;
        this.callback = callback;
    }

    @Override
    public final void zza(JSONObject json) {
        zzbus finisher = this.finisher;
        zzcha callback = this.callback;
        try {
            // A JSONException from the conversion is reported through callback.zzd, while an
            // IllegalStateException is dropped without any report.
            callback.zzc(this.holder.a.zza(json));
        } catch (IllegalStateException e) {
        } catch (JSONException e) {
            callback.zzd(e);
        } finally {
            finisher.zza();
        }
    }

    @Override
    public final void zzb(String message) {
        zzbus finisher = this.finisher;
        zzcha callback = this.callback;
        try {
            // A null message gets the no-argument zzbvb instead of one built from null.
            if (message == null) {
                callback.zzd(new zzbvb());
            } else {
                callback.zzd(new zzbvb(message));
            }
        } catch (IllegalStateException e) {
        } finally {
            finisher.zza();
        }
    }
}
