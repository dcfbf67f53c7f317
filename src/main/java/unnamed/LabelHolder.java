/*
 * Copies a LabelSource's text into an immutable label at construction.
 */
package unnamed;

public final class LabelHolder {
    public final String label;

    public LabelHolder(LabelSource labelSource) {
        this.label = labelSource.text;
    }
}
