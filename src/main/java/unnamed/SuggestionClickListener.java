/*
 * Puts a tapped suggestion's text into the home screen's search view and submits it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cytenia.peru.ui.HomeActivity;

/** A tapped suggestion is searched. */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {

    private final HomeActivity activity;

    public SuggestionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the list's items are strings, and true submits the query as well as
        // setting it.
        activity.searchView.setQuery((String) parent.getItemAtPosition(position), true);
    }
}
