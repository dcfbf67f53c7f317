package unnamed;

/** The typeface maker in use. */
public final class TypefaceCompatHolder {
    /**
     * One shared instance, made when the class loads.
     */
    public static final TypefaceProvider provider = new TypefaceProvider();
}
