package unnamed;

/** A Kotlin lambda: its arity. */
public abstract class LambdaBase {
    /**
     * The number of parameters the lambda takes, fixed at construction.
     */
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
