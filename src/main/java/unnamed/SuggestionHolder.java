package unnamed;

import java.util.List;

/** The search suggestions a list shows. */
public class SuggestionHolder {
    /**
     * A raw List, so each reader casts the elements it expects.
     */
    public List items;
}
