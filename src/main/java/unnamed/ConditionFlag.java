package unnamed;

/** A flag that stays set once set. */
public final class ConditionFlag {
    /**
     * Starts false; nothing here clears it.
     */
    public boolean value;
}
