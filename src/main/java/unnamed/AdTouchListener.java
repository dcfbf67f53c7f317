/*
 * Forwards touches on an ad view: a press-down event goes to owningSegment.r.zza when the flag
 * zzbjr.zzlO, read through zzba.zzc().zzd, is true; j.zza is called on every touch; and the view's
 * click is performed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbji;
import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzdxs;

public final class AdTouchListener implements View.OnTouchListener {
    public final zzdxs owningSegment;

    public AdTouchListener(zzdxs owningSegment) {
        this.owningSegment = owningSegment;
    }

    @Override 
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture is forwarded; a null
        // event skips this step but still reaches the steps below.
        if (((Boolean) zzba.zzc().zzd(zzbjr.zzlO)).booleanValue() && motionEvent != null && motionEvent.getAction() == 0) {
            this.owningSegment.r.zza(motionEvent);
        }
        this.owningSegment.j.zza();
        if (view == null) {
            return false;
        }
        // performClick runs for every action, including moves and releases, not only for a
        // finished tap.
        view.performClick();
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
