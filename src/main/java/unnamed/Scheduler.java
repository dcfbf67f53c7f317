/*
 * Declares an availability check and a varargs schedule call for work specs.
 */
package unnamed;

/** Schedules work. */
public interface Scheduler {
    boolean isAvailable();

    void schedule(WorkSpec... workSpecs);
}
