package unnamed;

import java.lang.ref.WeakReference;

/** A bar's place in the bar queue: its callback (held weakly), how long it shows, whether paused. */
public final class TimeoutMessage {
    public final WeakReference<Target> callback;
    public int duration;
    public boolean paused;

    public TimeoutMessage(int duration, Target callback) {
        this.duration = duration;
        // Held weakly so a queued message does not keep its bar alive; get() may return null.
        this.callback = new WeakReference<>(callback);
    }
}
