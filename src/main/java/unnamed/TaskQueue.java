package unnamed;

/** Runs scheduled tasks; here each at once, on the calling thread. */
public class TaskQueue {
    /**
     * delayNanos is not waited on: the task has already run when schedule returns.
     */
    public void schedule(ScheduledTask task, long delayNanos) {
        task.runTask();
    }
}
