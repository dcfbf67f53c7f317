package unnamed;

/** What SceneEditorView reports to: the layer editor activity, which it casts the listener to. */
public interface EditorListener {
}
