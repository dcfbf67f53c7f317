/*
 * Shows one of two kinds of row, chosen once by whether a click listener was given. With none,
 * each item is a SlideApi and rows use the slide page layout; with one, each item is a StickerPack
 * and rows use the downloaded-pack layout. Each pack row is tagged with its pack, so a single
 * listener shared by every row can read which pack was tapped from the clicked view's tag. The
 * layout, the cast and the binding all follow the same null test, so the list's elements must
 * match the mode. Images load through Glide.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.SlideApi;

import java.util.List;

/**
 * Image rows: the pages of the slides strip (each slide's image and title), or, given a click
 * listener, the saved packs (tray, name and publisher; the row's tag is its pack).
 */
public final class SlidePagerAdapter extends RecyclerView.Adapter<SlidePagerAdapter.PageHolder> {

    public final Activity activity;
    /**
     * Untyped on purpose: it holds slides or packs depending on onPackClick, and a mismatch fails
     * with a ClassCastException in onBindViewHolder.
     */
    public final List<?> items;
    /**
     * Null selects slide mode; non-null selects pack mode.
     */
    public final View.OnClickListener onPackClick;

    public SlidePagerAdapter(Activity activity, List<SlideApi> slides) {
        // The two-argument form always gives slide mode.
        this(activity, slides, null);
    }

    public SlidePagerAdapter(Activity activity, List<?> items, View.OnClickListener onPackClick) {
        this.activity = activity;
        this.items = items;
        this.onPackClick = onPackClick;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same test as onBindViewHolder, so each row's layout matches the way it is bound.
        int layout = onPackClick == null ? R.layout.item_slide_page : R.layout.item_downloaded_pack;
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // Slide rows return early: they get no tag, no click listener and no subtitle.
        if (onPackClick == null) {
            SlideApi slide = (SlideApi) items.get(position);
            holder.title.setText(slide.getTitle());
            Glide.with(holder.itemView.getContext()).load(slide.getImage()).into(holder.image);
            return;
        }
        StickerPack pack = (StickerPack) items.get(position);
        holder.title.setText(pack.name);
        holder.subtitle.setText(pack.publisher);
        Glide.with(holder.itemView.getContext()).load(pack.trayImageUrl).into(holder.image);
        // The listener reads the pack back from view.getTag(), since it is shared by every row.
        holder.itemView.setTag(pack);
        holder.itemView.setOnClickListener(onPackClick);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return items == null ? 0 : items.size();
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView subtitle;

        PageHolder(View itemView) {
            super(itemView);
            // These lookups run for both layouts; a view id absent from the inflated layout gives
            // null.
            image = itemView.findViewById(R.id.image_view_slide);
            title = itemView.findViewById(R.id.text_view_slide_title);
            subtitle = itemView.findViewById(R.id.text_view_slide_subtitle);
        }
    }
}
