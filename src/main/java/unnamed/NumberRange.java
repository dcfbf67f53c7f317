package unnamed;

/** A range of numbers from first to last by a step. */
public final class NumberRange {
    public final int first;
    public final int last;
    public final int step;

    public NumberRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        // For example, (1, 10, 1) gives "1..10" and (0, 10, 2) gives "0..10 step 2".
        return step == 1 ? first + ".." + last : first + ".." + last + " step " + step;
    }
}
