/*
 * Binds each CategoryApi in the list to a row showing its title and its image, which Glide loads
 * into the row's ImageView. A tap on a row starts CategoryActivity with that category's id and
 * title as extras. Rows are inflated from item_category, and CategoryHolder looks up their views
 * once, so binding only sets the text, the image and the click listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytenia.peru.R;
import com.cytenia.peru.entity.CategoryApi;
import com.cytenia.peru.ui.CategoryActivity;

import java.util.List;

/** Categories with image and title; the first list is the one shown, and a tap opens the
 * category's packs. */
public final class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryHolder> {

    /** No category is selected at first. */
    public static final Integer defaultState = -1;

    public final List<CategoryApi> categories;
    public final List<CategoryApi> selected;
    public final Activity activity;

    public CategoriesAdapter(List<CategoryApi> categories, List<CategoryApi> selected, Activity activity) {
        this.categories = categories;
        this.selected = selected;
        this.activity = activity;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        // The listener captures this position's category, so a recycled holder gets a new listener
        // on each bind and never opens the category it showed before.
        CategoryApi category = categories.get(position);
        holder.title.setText(category.getTitle());
        Glide.with(holder.itemView.getContext()).load(category.getImage()).into(holder.image);
        // The id is sent as an int through intValue, so the receiving screen must read it with an
        // int getter; a null id throws a NullPointerException when the row is tapped, not when it
        // is bound.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, CategoryActivity.class)
                .putExtra("id", category.getId().intValue())
                .putExtra("title", category.getTitle())));
    }

    @Override
    public int getItemCount() {
        // The row count comes from the categories list alone.
        return categories.size();
    }

    static final class CategoryHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        CategoryHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view_category);
            title = itemView.findViewById(R.id.text_view_category_title);
        }
    }
}
