package unnamed;

/** Holds one value that a lambda sets. */
public class ObjectHolder {
    /**
     * Lambdas cannot assign captured locals, so they write here.
     */
    public Object element;
}
