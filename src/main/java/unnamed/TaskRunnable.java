package unnamed;

/** Runs a task; the kind says how. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public TaskRunnable(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        // Runs the task directly on the calling thread, whatever the kind.
        task.run();
    }
}
