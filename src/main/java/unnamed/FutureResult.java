package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A future result of work handed to an executor. */
public class FutureResult extends FutureTask<Object> {
    /**
     * The work runs when this task is run; get() gives its result or exception.
     */
    public FutureResult(Callable<Object> work) {
        super(work);
    }
}
