/*
 * Handles list item clicks in one of two ways chosen by mode. Mode 0 forwards the clicked position
 * to a dialog's click listener. Any other value puts the clicked suggestion string into a
 * MaterialSearchView. owner and item are cast according to the mode, so they must match it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final Object owner;
    public final Object item;
    public final int mode;

    public ItemClickDispatcher(int mode, Object owner, Object item) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onItemClick(AdapterView parent, View element, int index, long id) {
        Object owner = this.owner;
        Object item = this.item;
        switch ( this.mode ) {
            case 0:
                DialogParams params = (DialogParams) owner;
                DialogInterface.OnClickListener listener = params.onClick;
                DialogHolder holder = (DialogHolder) item;
                listener.onClick(holder.dialog, index);
                // The dialog is dismissed after the listener runs, unless autoCommit is set.
                if ( !params.autoCommit ) {
                    holder.dialog.dismiss();
                }
                return;
            default:
                MaterialSearchView searchView = (MaterialSearchView) owner;
                SuggestionHolder suggestions = (SuggestionHolder) item;
                String suggestion = (String) suggestions.items.get( index );
                // The string at the clicked position is handed to the search view's c method
                // together with its q field.
                searchView.c( suggestion, searchView.q );
                return;
        }
    }
}
