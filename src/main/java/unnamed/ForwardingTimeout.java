/*
 * Wraps another Timeout and passes each overridden deadline and timeout call straight to it. Calls
 * return whatever the delegate returns, so chained calls continue on the delegate, not on this
 * wrapper. The field is public and mutable, so reassigning it redirects later calls.
 */
package unnamed;

import java.io.InterruptedIOException;

/**
 * Forwards calls to a delegate.
 */
public final class ForwardingTimeout extends Timeout {
  public Timeout delegate;

  public ForwardingTimeout(Timeout delegate) {
    // A null delegate is rejected here, since every forwarding call would otherwise fail later.
    if (delegate == null) throw new NullPointerException("delegate == null");
    this.delegate = delegate;
  }

  @Override public final Timeout clearDeadline() {
    return delegate.clearDeadline();
  }

  @Override public final Timeout clearTimeout() {
    return delegate.clearTimeout();
  }

  @Override public final long deadlineNanoTime() {
    return delegate.deadlineNanoTime();
  }

  @Override public final Timeout deadline(long deadlineNanoTime) {
    return delegate.deadline(deadlineNanoTime);
  }

  @Override public final boolean hasDeadline() {
    return delegate.hasDeadline();
  }

  @Override public final void throwIfReached() throws InterruptedIOException {
    delegate.throwIfReached();
  }

  @Override public final Timeout timeout(long timeout) {
    return delegate.timeout(timeout);
  }
}
