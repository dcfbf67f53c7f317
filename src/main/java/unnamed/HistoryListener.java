package unnamed;

/** What V2PrepareImageView tells when its undo and redo stacks change; it reaches the activity through ActivityEventListener. */
public interface HistoryListener {
}
