package unnamed;

/** A fragment operation's special effect (an animation or transition) and whether it completed. */
public final class EffectInfo {
    public boolean completed;

    public void complete() {
        // Only ever set to true; nothing here resets it.
        completed = true;
    }
}
