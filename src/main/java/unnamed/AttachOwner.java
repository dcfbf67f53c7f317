package unnamed;

/** Owns a fragment manager. */
public class AttachOwner {
    /**
     * Public and mutable; it is null until a manager is assigned.
     */
    public FragmentManagerHolder manager;
}
