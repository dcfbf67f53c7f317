/*
 * Abstract task that accepts a listener and reports its duration in milliseconds and its
 * ProgressTracker.
 */
package unnamed;

public abstract class TimedTask {
    public abstract void attachListener(TaskListener listener);

    public abstract long getDurationMillis();

    public abstract ProgressTracker getTracker();
}
