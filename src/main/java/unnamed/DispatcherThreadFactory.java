/*
 * Gives every new thread the same stored name and daemon flag. The kind is stored, but newThread
 * never reads it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes threads of one name, daemon or not. */
public final class DispatcherThreadFactory implements ThreadFactory {
    public final String name;
    public final int kind;
    public final boolean daemon;

    public DispatcherThreadFactory(String name, int kind, boolean daemon) {
        this.name = name;
        this.kind = kind;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.setDaemon(daemon);
        return thread;
    }
}
