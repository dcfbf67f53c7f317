package unnamed;

/** Base of the notification styles and the other factories: each step does nothing unless overridden. */
public abstract class BaseFactory {
    public final int kind;

    public BaseFactory() {
        this(0);
    }

    public BaseFactory(int kind) {
        this.kind = kind;
    }

    /** The output this factory writes to. */
    public Object output;

    /**
     * Sets kind to 0 before output. With the other constructors, output stays null.
     */
    public BaseFactory(Object output) {
        this(0);
        this.output = output;
    }

    /**
     * Returns null unless overridden.
     */
    public Object create(Object input) {
        return null;
    }

    public void apply(BuilderWrapper builderWrapper) {
    }

    public String getStyleName() {
        return null;
    }
}
