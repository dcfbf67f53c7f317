/*
 * Wraps one TextView row of a category list and shows whether it is selected by switching its
 * selected flag, background and text colour together.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.UploadActivity;

/** A row of the pack creation screen's category list; a click selects or deselects it. */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryView;
    public final UploadActivity selectionListener;

    public CategoryViewHolder(View itemView, UploadActivity selectionListener) {
        super(itemView);
        // The row view must itself be a TextView, or the constructor throws a ClassCastException.
        this.categoryView = (TextView) itemView;
        this.selectionListener = selectionListener;
        // Clicks go to a ClickListenerAction of kind 11 that holds this holder; the holder changes
        // no state itself when clicked.
        itemView.setOnClickListener(new ClickListenerAction(11, this));
    }

    public void setSelectedState(boolean selected) {
        categoryView.setSelected(selected);
        categoryView.setBackgroundResource(selected ? R.color.colorPrimary : R.color.card_background);
        // A selected row gets opaque white text on the primary colour, and any other row gets
        // opaque 0xFF212121 text on the card background.
        categoryView.setTextColor(selected ? 0xFFFFFFFF : 0xFF212121);
    }
}
