package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The search bar's suggestions, filtered by what is typed. */
public final class SuggestionAdapter extends ArrayAdapter<String> {

    /**
     * simple_list_item_1 gives one TextView per string. An adapter built on an array cannot add or
     * remove items.
     */
    public SuggestionAdapter(Context context, String[] suggestions) {
        super(context, android.R.layout.simple_list_item_1, suggestions);
    }
}
