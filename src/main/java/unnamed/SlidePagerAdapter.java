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
import com.cytenia.peru.entity.SlideApi;

import java.util.List;

/** The pages of the slides strip: each slide's image and title. */
public final class SlidePagerAdapter extends RecyclerView.Adapter<SlidePagerAdapter.PageHolder> {

    public final Activity activity;
    public final List<SlideApi> slides;

    public SlidePagerAdapter(Activity activity, List<SlideApi> slides) {
        this.activity = activity;
        this.slides = slides;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        SlideApi slide = slides.get(position);
        holder.title.setText(slide.getTitle());
        Glide.with(holder.itemView.getContext()).load(slide.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return slides == null ? 0 : slides.size();
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        PageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view_slide);
            title = itemView.findViewById(R.id.text_view_slide_title);
        }
    }
}
