/*
 * Keeps a ViewPager2 of slides advancing by itself and its dot indicators in step. The page
 * callback registered in the constructor refades the dots on every page selection, whether from a
 * swipe or an automatic move. startAutoScroll posts a runnable on the main thread that moves to
 * the next page every AUTO_SCROLL_MS and re-posts itself; stopAutoScroll removes it. pageCount and
 * indicatorDots are not filled here, and both are read when scrolling and fading.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytenia.peru.R;

import java.util.ArrayList;

/** The slides strip at the top of the home feed: a pager with dots, paging itself when asked. */
public final class SlideViewHolder extends RecyclerView.ViewHolder {

    /**
     * Delay between automatic page moves, in milliseconds.
     */
    static final long AUTO_SCROLL_MS = 4000;

    public final StickerPackAdapter adapter;
    public final ViewPager2 pager;
    public final LinearLayout indicatorContainer;
    public final ArrayList<View> indicatorDots = new ArrayList<>();
    public int pageCount;
    /**
     * The main looper makes the paging runnable touch the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1) {
                // The modulo wraps the last page back to the first, e.g. pageCount 3 and current 2
                // gives 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount, true);
                // Re-posts itself only while there is more than one page, so the loop ends once
                // pageCount falls to 1 or below.
                handler.postDelayed(this, AUTO_SCROLL_MS);
            }
        }
    };

    public SlideViewHolder(StickerPackAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        pager = itemView.findViewById(R.id.view_pager_slide);
        indicatorContainer = itemView.findViewById(R.id.linear_layout_slide_dots);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /** The dot of the current page is opaque, the others faint. */
    public void updateIndicators(int current) {
        for (int i = 0; i < indicatorDots.size(); i++) {
            // A current index beyond the dots list matches none, leaving all of them faint.
            indicatorDots.get(i).setAlpha(i == current ? 1.0f : 0.4f);
        }
    }

    public void startAutoScroll() {
        // Removing first keeps a second call from starting a second chain, which would move pages
        // twice as often.
        stopAutoScroll();
        // With zero or one page nothing is scheduled.
        if (pageCount > 1) handler.postDelayed(nextPage, AUTO_SCROLL_MS);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(nextPage);
    }
}
