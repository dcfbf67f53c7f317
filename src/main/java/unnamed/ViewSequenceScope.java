package unnamed;

/** The scope a sequence body hands its values to. */
public abstract class ViewSequenceScope {
}
