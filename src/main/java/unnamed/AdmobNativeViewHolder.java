package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A native ad row of the pack list; the ads SDK fills its layout's ad container. */
public final class AdmobNativeViewHolder extends RecyclerView.ViewHolder {

    public final StickerPackAdapter adapter;

    public AdmobNativeViewHolder(StickerPackAdapter adapter, View itemView) {
        super(itemView);
        // The item view goes to RecyclerView.ViewHolder; the adapter that made the row is kept
        // beside it.
        this.adapter = adapter;
    }
}
