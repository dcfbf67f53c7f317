package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the background thread that clears the image engine's collected references (kind 0). */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // Set inside the new thread, since setThreadPriority without a thread id changes the
            // calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
    }
}
