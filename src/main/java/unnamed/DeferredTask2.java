package unnamed;

import android.view.InputEvent;

/** Records an input event with an AdSignalsProvider later, on its executor. */
public final class DeferredTask2 implements Runnable {
    public final int kind;
    public final AdSignalsProvider provider;
    public final InputEvent event;

    public DeferredTask2(int kind, AdSignalsProvider provider, InputEvent event) {
        this.kind = kind;
        this.provider = provider;
        this.event = event;
    }

    @Override
    public void run() {
        // The event is recorded when the task runs, not when it is created.
        provider.recordEvent(event);
    }
}
