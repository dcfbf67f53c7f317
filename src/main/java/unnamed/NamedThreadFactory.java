package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes worker threads named after the pool and a running number. */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    private int count;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        // Synchronized so each thread gets a distinct number: arch_disk_io_0, then _1, and so on.
        return new Thread(runnable, "arch_disk_io_" + count++);
    }
}
