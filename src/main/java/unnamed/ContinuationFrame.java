package unnamed;

/** The saved state of a suspend function between steps: its step label and the last result. */
public abstract class ContinuationFrame implements Continuation2 {
    public final CallbackContext completion;
    /**
     * label is the step to resume at; result holds the last step's value.
     */
    public int label;
    public Object result;

    public ContinuationFrame(CallbackContext completion) {
        this.completion = completion;
    }
}
