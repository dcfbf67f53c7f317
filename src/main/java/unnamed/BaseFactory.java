package unnamed;

/** Base of the notification styles and the other factories: each step does nothing unless overridden. */
public abstract class BaseFactory {
    public void apply(BuilderWrapper builderWrapper) {
    }

    public String getStyleName() {
        return null;
    }
}
