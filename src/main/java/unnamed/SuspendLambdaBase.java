package unnamed;

/**
 * A suspendable block of code taking arity arguments (a suspend lambda): create binds a fresh copy
 * to its arguments and completion, invokeSuspend runs the body from the step it stopped at.
 */
public abstract class SuspendLambdaBase implements Continuation2 {
    public final int arity;
    public final Continuation2 completion;

    /**
     * completion receives the block's final result; arity is the number of arguments create binds.
     */
    public SuspendLambdaBase(int arity, Continuation2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** A fresh copy bound to the completion, for a block without an argument. */
    public Continuation2 create(Continuation2 completion) {
        // A subclass overrides the create that matches its arity; calling the other one throws.
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    /** A fresh copy bound to the value and completion. */
    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** Runs the block's body with the previous step's result. */
    public abstract Object invokeSuspend(Object result);
}
