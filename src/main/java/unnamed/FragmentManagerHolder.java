package unnamed;

/** A fragment manager and its effects factory. */
public class FragmentManagerHolder {
    /**
     * Always returns null, so callers must cope with a missing factory.
     */
    public Object effectsFactory() {
        return null;
    }
}
