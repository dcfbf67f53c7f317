package unnamed;

/** An output setting; DEFAULT unless chosen otherwise. */
public final class Sink {
    /**
     * One shared instance stands for the default; it carries no fields.
     */
    public static final Sink DEFAULT = new Sink();
}
