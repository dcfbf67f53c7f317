package unnamed;

/** Told when an emoji layer's delete handle is tapped; EditorDeleteTapHandler is the editor's one. */
public interface OnDeleteTapListener {
}
