package unnamed;

/**
 * A sequence built by a suspend body: the body leaves the next value (state 3) or the next
 * iterator to walk (state 2) here, with the step to resume for the value after it.
 */
public final class SequenceBuilder extends ViewSequenceScope {
    public int state;
    public Object nextValue;
    public Object nextIterator;
    public Continuation2 nextStep;
}
