package unnamed;

/**
 * Kind 0: the check a data store's collection drops values with: while the store started from
 * neither data nor a final state, a value that is still that starting state is dropped.
 */
public final class ConditionCheck {
    public final Object startState;
    public final Object completion;
    public final int kind;

    public ConditionCheck(Object startState, Object completion, int kind) {
        this.startState = startState;
        this.completion = completion;
        this.kind = kind;
    }

    /** Whether to drop the value. */
    public Object invoke(Object value, CallbackContext frame) {
        // A start of data or a final state never drops a value.
        if (startState instanceof ValueState || startState instanceof TerminalFailureState) {
            return false;
        }
        // Identity, not equals: only the very starting object is dropped.
        return value == startState;
    }
}
