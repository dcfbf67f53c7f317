/*
 * Shows one sticker pack passed as a Parcelable extra: header, publisher, tags and a four-column
 * grid of stickers. A tapped sticker opens in a dialog through showStickerDialog, which records
 * currentSticker and currentDialog. In that dialog a locked sticker gets an unlock button whose
 * RewardedAdClickListener works with showRewardedAd and the load methods for the three rewarded ad
 * kinds. isAvailable decides locking from isPremium, isSubscribed and the one sticker id unlocked
 * until unlockExpiresAt.
 */
package com.cytenia.peru.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.cytenia.peru.R;
import com.cytenia.peru.Sticker;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.TagApi;
import com.cytenia.peru.entity.UserApi;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdCallbacks;
import unnamed.AdEventListener;
import unnamed.AdLoaderHelper;
import unnamed.RewardedAdClickListener;
import unnamed.TagListHolder;
import unnamed.UserListState;
import unnamed.UserTagClickListener;
import unnamed.WindowHelper;

/**
 * One pack: its tray, name, publisher (a tap opens their profile) and tags (a tap searches the tag)
 * over a grid of its stickers. A tapped sticker opens in a
 * dialog; in a premium pack a user without a subscription unlocks it for a while by watching a
 * rewarded ad.
 */
public class StickerDetailsActivity extends AppCompatActivity {

    /**
     * Log tag used by logEvent.
     */
    public static final String TAG = "StickerDetails";
    /**
     * Intent key of the Parcelable pack; onCreate needs it, since every later use of stickerPack
     * assumes it is set.
     */
    public static final String EXTRA_PACK = "stickerpack";

    public StickerPack stickerPack;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public AppLovinIncentivizedInterstitial incentivizedInterstitial;
    /**
     * Boxed flag; showRewardedAd resets it to false each time an ad is shown.
     */
    public Boolean showAdWhenLoaded = false;
    public boolean isLoadingRewardedAd;
    public boolean loadingRewarded;
    public int adCounter;
    /**
     * Id in getStickerId's "identifier/file" form; only this one sticker counts as unlocked.
     */
    public String unlockedStickerId;
    /**
     * Clock time in milliseconds until which the unlocked sticker stays available.
     */
    public long unlockExpiresAt;
    /**
     * Set by showStickerDialog and handed to AdCallbacks together with currentDialog.
     */
    public Sticker currentSticker;
    public Dialog currentDialog;
    /**
     * Read from the "fromNotification" extra; onBackPressed uses it.
     */
    public boolean fromNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowHelper.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_details);
        WindowHelper.applyWindowFlags(this);
        stickerPack = getIntent().getParcelableExtra(EXTRA_PACK);
        fromNotification = getIntent().getBooleanExtra("fromNotification", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        WindowHelper.applyTopInset(toolbar);
        toolbar.setTitle(stickerPack.name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.text_view_pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.text_view_pack_publisher)).setText(stickerPack.publisher);
        ((TextView) findViewById(R.id.text_view_pack_downloads)).setText(stickerPack.downloads);
        findViewById(R.id.image_view_premium).setVisibility(isPremium() ? View.VISIBLE : View.GONE);
        Glide.with(this).load(stickerPack.trayImageUrl).into((ImageView) findViewById(R.id.image_view_tray));

        UserApi author = new UserApi();
        // The user id is a string parsed with Integer.valueOf: null stays null, and non-numeric
        // text throws NumberFormatException.
        author.id = stickerPack.userid == null ? null : Integer.valueOf(stickerPack.userid);
        author.name = stickerPack.username;
        author.image = stickerPack.userimage;
        // The author is wrapped in a one-item list, and index 0 in the listener points at that
        // item.
        findViewById(R.id.text_view_pack_publisher).setOnClickListener(
                new UserTagClickListener(new UserListState(this, Collections.singletonList(author)), 0, 2));
        showTags();

        RecyclerView grid = findViewById(R.id.recycler_view_stickers);
        WindowHelper.applyBottomInset(grid);
        // Four stickers per row.
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new StickerGridAdapter(stickerPack.getStickers()));
    }

    /** The pack's tags; a tapped tag is searched. */
    private void showTags() {
        ViewGroup row = findViewById(R.id.linear_layout_pack_tags);
        // Tags come comma-separated from packApi; nothing is added when packApi is null or the
        // string is blank.
        String tags = stickerPack.packApi == null ? null : stickerPack.packApi.getTags();
        if (tags == null || tags.trim().isEmpty()) return;
        List<TagApi> list = new ArrayList<>();
        // Blank pieces are skipped and the rest trimmed: " cats, ,dogs " gives "cats" and "dogs".
        for (String name : tags.split(",")) {
            if (name.trim().isEmpty()) continue;
            TagApi tag = new TagApi();
            tag.name = name.trim();
            list.add(tag);
        }
        // One holder serves every chip, and each listener gets its chip's index, so chip order has
        // to match list order.
        TagListHolder holder = new TagListHolder(this, list);
        for (int i = 0; i < list.size(); i++) {
            // Inflated against the row for its layout params but not attached; addView attaches it
            // below.
            TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_tag, row, false);
            chip.setText(list.get(i).getName());
            chip.setOnClickListener(new UserTagClickListener(holder, i, 1));
            row.addView(chip);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow follows the back path, so the notification case applies to it as well.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, the app has no screen underneath: back leads home.
        if (fromNotification) startActivity(new Intent(this, HomeActivity.class));
        super.onBackPressed();
    }

    public boolean isPremium() {
        // The flag is a string, and only the exact "true" counts as premium.
        return "true".equals(stickerPack.premium);
    }

    public boolean isSubscribed() {
        // Only the exact upper-case "TRUE" stored under "SUBSCRIBED" counts.
        return "TRUE".equals(new AdLoaderHelper(this).getString("SUBSCRIBED"));
    }

    /** Whether the sticker may be used: free packs, subscribers, or a sticker unlocked by an ad. */
    public boolean isAvailable(Sticker sticker) {
        // Free packs and subscribers see every sticker as available.
        if (!isPremium() || isSubscribed()) return true;
        // Otherwise only the unlocked sticker, and only strictly before expiry: with
        // unlockExpiresAt 1000, it is available at 999 and locked at 1000. A null
        // unlockedStickerId matches nothing.
        return getStickerId(sticker).equals(unlockedStickerId) && System.currentTimeMillis() < unlockExpiresAt;
    }

    public void showStickerDialog(Sticker sticker) {
        // Kept so the ad callbacks know which sticker and dialog to update.
        currentSticker = sticker;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sticker);
        currentDialog = dialog;
        Glide.with(this).load(sticker.imageFileUrl).into((ImageView) dialog.findViewById(R.id.image_view_sticker));
        TextView status = dialog.findViewById(R.id.text_view_sticker_status);
        Button unlock = dialog.findViewById(R.id.button_unlock_sticker);
        // An available sticker hides the unlock button; a locked one gets a listener that is
        // handed the status text view.
        if (isAvailable(sticker)) {
            status.setText(getString(R.string.sticker_available));
            unlock.setVisibility(View.GONE);
        } else {
            status.setText(getString(R.string.sticker_locked));
            unlock.setOnClickListener(new RewardedAdClickListener(this, status));
        }
        dialog.show();
    }

    public void showRewardedAd(RewardedAd ad) {
        // The field is cleared before showing, so the same loaded ad is not shown again.
        rewardedAd = null;
        showAdWhenLoaded = false;
        // A fresh one-element array, false, is made for each showing and handed to AdCallbacks.
        boolean[] rewarded = new boolean[1];
        ad.show(this, new AdCallbacks(this, rewarded, currentSticker, currentDialog));
    }

    public void loadMaxRewardedAd() {
        // Created once, with the unit id stored under "ADMIN_REWARDED_ADMOB_ID" and one listener;
        // later calls only load again.
        if (maxRewardedAd == null) {
            maxRewardedAd = MaxRewardedAd.getInstance(new AdLoaderHelper(this).getString("ADMIN_REWARDED_ADMOB_ID"), this);
            maxRewardedAd.setListener(new AdEventListener(1, this));
        }
        maxRewardedAd.loadAd();
    }

    public void loadAppLovinRewardedAd() {
        // Created once; every call preloads again with a new listener.
        if (incentivizedInterstitial == null) incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(this);
        incentivizedInterstitial.preload(new AdEventListener(1, this));
    }

    public String getStickerId(Sticker sticker) {
        // Pack identifier and file name joined by "/", for example "pack1/01.webp".
        return stickerPack.identifier + "/" + sticker.imageFileName;
    }

    public void logEvent(String event, Sticker sticker) {
        // A null sticker logs the event followed by a space alone.
        Log.i(TAG, event + " " + (sticker == null ? "" : getStickerId(sticker)));
    }

    public static void showDialogMessage(Dialog dialog, String message) {
        // Does nothing when there is no dialog or the dialog has no status view.
        if (dialog == null) return;
        TextView status = dialog.findViewById(R.id.text_view_sticker_status);
        if (status != null) status.setText(message);
    }

    final class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.Holder> {
        private final List<Sticker> stickers;

        StickerGridAdapter(List<Sticker> stickers) {
            this.stickers = stickers;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Sticker sticker = stickers.get(position);
            Glide.with(holder.itemView.getContext()).load(sticker.imageFileUrlThum).into(holder.image);
            // The listener captures this position's sticker, so a recycled holder opens the
            // sticker it is currently bound to.
            holder.itemView.setOnClickListener(v -> showStickerDialog(sticker));
        }

        @Override
        public int getItemCount() {
            // A pack without a sticker list shows an empty grid.
            return stickers == null ? 0 : stickers.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image_view_sticker_item);
            }
        }
    }
}
