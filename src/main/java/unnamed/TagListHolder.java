package unnamed;

import java.util.List;

/** A list of tags shown in an activity. */
public final class TagListHolder {

    public final Object activity;
    public final List tags;

    /**
     * Both fields are set once, and the list is kept as given, not copied.
     */
    public TagListHolder(Object activity, List tags) {
        this.activity = activity;
        this.tags = tags;
    }
}
