package unnamed;

/** CropView's listener; target is the CropController it reports to. */
public final class CropListenerAdapter implements CropListener {
    /**
     * Typed Object; CropController passes itself here.
     */
    public final Object target;

    public CropListenerAdapter(Object target) {
        this.target = target;
    }
}
