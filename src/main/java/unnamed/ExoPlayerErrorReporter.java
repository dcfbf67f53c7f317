/*
 * Runnable that forwards a stored message to the player's zzchw listener and picks the call by
 * mode. Mode 0 calls zzg with an exception label, and any other mode calls zzf with an error
 * label.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzchw;
import com.google.android.gms.internal.ads.zzcjj;

public final class ExoPlayerErrorReporter implements Runnable {
    public final String message;
    public final zzcjj player;
    public final int mode;

    public ExoPlayerErrorReporter(zzcjj player, String message, int mode) {
        this.mode = mode;
        this.player = player;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // The listener is read from the player when run() executes, not at construction,
                // and a null listener makes the run do nothing.
                zzchw listener = this.player.e;
                if (listener != null) {
                    listener.zzg("ExoPlayerAdapter exception", this.message);
                }
                return;
            }
            default: {
                zzchw listener = this.player.e;
                if (listener != null) {
                    listener.zzf("ExoPlayerAdapter error", this.message);
                }
            }
        }
    }
}
