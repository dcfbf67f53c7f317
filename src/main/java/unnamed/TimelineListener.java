package unnamed;

/** What the v2 editor's timeline reports to; ActionCallback is the editor's one. */
public interface TimelineListener {
}
