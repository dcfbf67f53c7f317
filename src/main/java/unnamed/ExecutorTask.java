/*
 * Pairs a Runnable with an Executor; the constructor takes the task first, then the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable task;

    public ExecutorTask(Runnable task, Executor executor) {
        this.executor = executor;
        this.task = task;
    }

}
