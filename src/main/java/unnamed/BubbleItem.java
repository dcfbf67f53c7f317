package unnamed;

/** One entry of the home screen's bottom bar, by its kind. */
public final class BubbleItem {

    public final int kind;

    /**
     * kind picks the bottom-bar entry and is fixed once made.
     */
    public BubbleItem(int kind) {
        this.kind = kind;
    }
}
