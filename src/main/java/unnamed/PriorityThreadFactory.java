/*
 * Every thread it creates is named "fonts" and carries the priority given to the constructor; the
 * threads are left unstarted for the caller.
 */
package unnamed;

/** Makes worker threads of one priority. */
public class PriorityThreadFactory implements java.util.concurrent.ThreadFactory {
    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "fonts");
        thread.setPriority(priority);
        return thread;
    }
}
