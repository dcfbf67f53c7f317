package unnamed;

import java.util.concurrent.Callable;

/** Collects an ad signal for its owner; the kind says which signal. */
public final class SignalCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;

    public SignalCallable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        return owner;
    }
}
