package unnamed;

/** Holds a label's text. */
public class LabelSource {
    /**
     * Null until set; readers must allow for no text.
     */
    public String text;
}
