package unnamed;

/** A layout whose children an orientation helper measures. */
public interface LayoutSource {
}
