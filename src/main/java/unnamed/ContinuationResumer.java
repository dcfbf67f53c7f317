/*
 * Resumes a cancellable continuation from the state of the job it watches. A CancelState resumes
 * it with a failure carrying that state's cause, and any other state resumes it with that state as
 * a success value.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationResumer extends DispatchBase {
  public final CancellableContinuation continuation;

  @Override
  public final void resumeOnCancel(Throwable cause) {
    Object state = getJob().getState();
    if (state instanceof CancelState) {
      continuation.resumeWith(TypefaceProvider.failure(((CancelState) state).cause));
    } else {
      continuation.resumeWith(ResultFactory.success(state));
    }
  }

  @Override
  public final Object invoke(Object cause) {
    // The argument is passed on, but resumeOnCancel takes its outcome from getJob().getState(),
    // not from this cause.
    resumeOnCancel((Throwable) cause);
    return CoroutineUnit.INSTANCE;
  }

  public ContinuationResumer(CancellableContinuation continuation) {
    this.continuation = continuation;
  }
}
