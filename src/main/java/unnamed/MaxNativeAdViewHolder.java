/*
 * A list row for a MAX native ad, holding its container and the row's loader; both are assigned
 * after construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public final class MaxNativeAdViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout adContainer;
    public MaxNativeAdLoader nativeAdLoader;

    public MaxNativeAdViewHolder(View itemView) {
        super(itemView);
    }
}
