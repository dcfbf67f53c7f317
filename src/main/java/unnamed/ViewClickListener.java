package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.ui.StickerDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A pack card's buttons. Mode 0: opens the pack's details, after an interstitial when one is ready.
 * Mode 1: saves the pack on the device and counts the download on the server. Mode 2: the
 * favourite toggle. Mode 3: shares the pack's link.
 */
public final class ViewClickListener implements View.OnClickListener {

    public static final String DOWNLOADED_PACKS = "downloaded_pack_history_v1";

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
        boolean subscribed = "TRUE".equals(new AdLoaderHelper(adapter.activity).getString("SUBSCRIBED"));
        switch (mode) {
            case 0:
                adapter.selectedView = holder.itemView;
                adapter.selectedPosition = position;
                adapter.packIntent = new Intent(adapter.activity, StickerDetailsActivity.class)
                        .putExtra(StickerDetailsActivity.EXTRA_PACK, pack);
                InterstitialAd ad = adapter.adMobInterstitial;
                if (ad != null && !subscribed) {
                    adapter.adMobInterstitial = null;
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adapter.navigateToPack();
                            adapter.loadInterstitial();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            adapter.navigateToPack();
                        }
                    });
                    ad.show(adapter.activity);
                } else {
                    adapter.navigateToPack();
                    if (!subscribed) adapter.loadInterstitial();
                }
                return;
            case 1:
                ArrayList<StickerPack> saved = FavoritesStore.load(adapter.activity, DOWNLOADED_PACKS);
                for (int i = saved.size() - 1; i >= 0; i--) {
                    if (pack.identifier.equals(saved.get(i).identifier)) saved.remove(i);
                }
                saved.add(pack);
                FavoritesStore.savePacks(adapter.activity, DOWNLOADED_PACKS, saved);
                Toast.makeText(adapter.activity, R.string.pack_saved, Toast.LENGTH_SHORT).show();
                AppHolder.getInstance().getComponent().addPackDownload(Integer.valueOf(pack.identifier))
                        .enqueue(new Callback<Integer>() {
                            @Override
                            public void onResponse(Call<Integer> call, Response<Integer> response) {
                                if (!response.isSuccessful() || response.body() == null) return;
                                pack.downloads = String.valueOf(response.body());
                                adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onFailure(Call<Integer> call, Throwable t) {
                            }
                        });
                return;
            case 2:
                boolean favorite = FavoritesStore.toggleFavorite(adapter.activity, pack.packApi);
                holder.favoriteButton.setImageDrawable(ColorResolver.getDrawable(adapter.activity,
                        favorite ? R.drawable.ic_favorite_black : R.drawable.ic_favorite_border));
                return;
            default:
                String link = adapter.activity.getString(R.string.share_link_base) + pack.identifier + ".html";
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, pack.name + " " + link);
                adapter.activity.startActivity(Intent.createChooser(share, adapter.activity.getString(R.string.share_pack)));
        }
    }
}
