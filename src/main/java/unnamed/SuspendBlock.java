package unnamed;

/** A suspendable block of code taking arity arguments; resumes its completion when it finishes. */
public abstract class SuspendBlock implements ResumeCallback {
    public final int arity;
    public final ResumeCallback completion;

    public SuspendBlock(int arity, ResumeCallback completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** A fresh copy of this block bound to the value and completion. */
    public abstract ResumeCallback create(Object value, ResumeCallback completion);

    /** Runs the block's body with the previous step's result. */
    public abstract Object invokeSuspend(Object result);
}
