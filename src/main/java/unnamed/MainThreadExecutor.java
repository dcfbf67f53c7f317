/*
 * Runs tasks in one of three places chosen by mode. Mode 0 wraps each task in a TaskRunnable and
 * hands it to another executor. Mode 1 posts it to a TopicOperationState's callback handler. Mode
 * 2, set by the no-argument constructor, targets the main thread: a caller already on the main
 * thread runs the task inline, and any other caller posts it to a handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.util.zzf;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Object handler;

    public MainThreadExecutor(int mode, Object handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((Executor) handler).execute(new TaskRunnable(1, runnable));
                return;
            case 1:
                ((Handler) ((TopicOperationState) handler).callbackHandler).post(runnable);
                return;
            default:
                // Runs inline when already on the main looper's thread, so the task does not have
                // to pass through the message queue.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    try {
                        runnable.run();
                        return;
                    } catch (Throwable th) {
                        // A failure in the inline task is reported first and then rethrown, so the
                        // caller still sees it.
                        zzt.zzc();
                        zzs.zzP(zzt.zzh().zzq(), th);
                        throw th;
                    }
                }
                ((zzf) this.handler).post(runnable);
                return;
        }
    }

    public MainThreadExecutor() {
        // The handler is bound to the main looper, which matches the inline-thread check in
        // execute.
        this.handler = new zzf(Looper.getMainLooper());
        this.mode = 2;
    }
}
