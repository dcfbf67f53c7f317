package unnamed;

/** A named task for a task queue; runTask returns the delay until it runs again, or -1. */
public abstract class ScheduledTask {
    public final String name;
    /**
     * Whether this task may be cancelled.
     */
    public final boolean cancelable;

    public ScheduledTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long runTask();
}
