package unnamed;

/** An event's upload priority. */
public enum EventPriority {
    /**
     * Order sets ordinal(); reordering changes any stored or compared ordinals.
     */
    DEFAULT, VERY_LOW, HIGHEST
}
