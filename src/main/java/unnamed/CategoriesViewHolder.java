package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a row view only, keeping no child views or listeners.
 */
public final class CategoriesViewHolder extends RecyclerView.ViewHolder {

    public CategoriesViewHolder(View itemView) {
        super(itemView);
    }
}
