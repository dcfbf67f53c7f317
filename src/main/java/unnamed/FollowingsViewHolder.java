/*
 * Wraps a row that contains a nested list, and looks up that RecyclerView by id once, when the
 * holder is made, so binding can use it directly.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytenia.peru.R;

public final class FollowingsViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;

    public FollowingsViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycler_view_item_followings);
    }
}
