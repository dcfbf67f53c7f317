package unnamed;

/** What a bar's timeout message calls back: the bar that owns it. */
public final class Target {
    public final TransientBar owner;

    /**
     * The owner is fixed, so a timeout always reaches the bar that made it.
     */
    public Target(TransientBar owner) {
        this.owner = owner;
    }
}
