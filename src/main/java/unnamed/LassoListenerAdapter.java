package unnamed;

/** Merged listener by kind. Kind 2: the prepare editor's lasso listener; target is the PrepareImageV2Activity. */
public final class LassoListenerAdapter implements LassoListener {

    public final Object target;

    public LassoListenerAdapter(int kind, Object target) {
        this.target = target;
    }
}
