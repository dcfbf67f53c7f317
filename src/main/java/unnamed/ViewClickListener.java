package unnamed;

import android.view.View;

import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;

/** A pack card's buttons. Mode 2: the favourite toggle. */
public final class ViewClickListener implements View.OnClickListener {

    private final StickerPackAdapter adapter;
    private final PackViewHolder holder;
    private final int mode;

    public ViewClickListener(StickerPackAdapter adapter, PackViewHolder holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position < 0) return;
        StickerPack pack = (StickerPack) adapter.packs.get(position);
        if (mode == 2) {
            boolean favorite = FavoritesStore.toggleFavorite(adapter.activity, pack.packApi);
            holder.favoriteButton.setImageDrawable(ColorResolver.getDrawable(adapter.activity,
                    favorite ? R.drawable.ic_favorite_black : R.drawable.ic_favorite_border));
        }
    }
}
