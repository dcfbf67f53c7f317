package unnamed;

/** A JSON element: whether it holds a value, its size and its text. */
public abstract class ElementBase {
    public abstract boolean isValid();

    public abstract int getSize();

    public abstract String getValue();
}
