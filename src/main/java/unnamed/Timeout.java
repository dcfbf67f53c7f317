/*
 * Keeps an optional timeout and an optional deadline as plain fields. Setters return this for
 * chaining, and throwIfReached checks for interruption and then tests the deadline against
 * System.nanoTime.
 */
package unnamed;

import java.io.InterruptedIOException;

/** A timeout and a deadline for an operation; none set until asked. */
public class Timeout {
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public Timeout clearDeadline() {
        hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        timeoutNanos = 0;
        return this;
    }

    public long deadlineNanoTime() {
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadlineNanoTime;
    }

    public Timeout deadline(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        // Thread.interrupted also clears the interrupt flag, so once this throws the flag is no
        // longer set.
        if (Thread.interrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // Comparing the difference stays correct if nanoTime wraps; a deadline equal to now counts
        // as reached.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public Timeout timeout(long timeoutNanos) {
        this.timeoutNanos = timeoutNanos;
        return this;
    }
}
