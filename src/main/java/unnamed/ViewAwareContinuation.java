package unnamed;

/** A suspend block of a sequence builder: it only suspends by handing values to its sequence. */
public abstract class ViewAwareContinuation extends SuspendLambdaBase {
    public ViewAwareContinuation(Continuation2 completion) {
        super(2, completion);
    }
}
