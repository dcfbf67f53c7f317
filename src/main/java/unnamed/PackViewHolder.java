/*
 * Looks up the views of one pack card once, when the holder is built, so an adapter that binds the
 * card again only sets values on these references instead of searching the view tree each time.
 * Every field is final and is assigned only in the constructor. An id that is missing from the
 * inflated layout leaves its field null, so the card layout and the binding code must agree.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytenia.peru.R;

/** One pack card of a list. */
public final class PackViewHolder extends RecyclerView.ViewHolder {

    public final View openButton;
    public final View saveButton;
    public final ImageView favoriteButton;
    public final View actionButton;
    public final ImageView trayImage;
    public final ImageView userImage;
    /**
     * These are the six sticker preview slots, numbered as their ids are, 1 to 6.
     */
    public final ImageView stickerImage1;
    public final ImageView stickerImage2;
    public final ImageView stickerImage3;
    public final ImageView stickerImage4;
    public final ImageView stickerImage5;
    public final ImageView stickerImage6;
    public final View whatsappIcon;
    public final View telegramIcon;
    public final View signalIcon;
    public final TextView nameText;
    public final TextView publisherText;
    public final TextView downloadsText;
    public final TextView sizeText;
    public final TextView createdText;
    public final TextView usernameText;
    /**
     * The badges and the label are held as plain View, so binding code can only show, hide or
     * click them.
     */
    public final View premiumBadge;
    public final View reviewBadge;
    public final View reviewLabel;

    /**
     * itemView must be the inflated card; each lookup runs against it once here.
     */
    public PackViewHolder(View itemView) {
        super(itemView);
        // findViewById also matches itemView itself, so this works whether card_view_pack is the
        // card's root or a child of it.
        openButton = itemView.findViewById(R.id.card_view_pack);
        saveButton = itemView.findViewById(R.id.image_view_save_pack);
        favoriteButton = itemView.findViewById(R.id.image_view_favorite_pack);
        actionButton = itemView.findViewById(R.id.image_view_pack_action);
        trayImage = itemView.findViewById(R.id.image_view_tray);
        userImage = itemView.findViewById(R.id.image_view_user);
        stickerImage1 = itemView.findViewById(R.id.image_view_sticker_1);
        stickerImage2 = itemView.findViewById(R.id.image_view_sticker_2);
        stickerImage3 = itemView.findViewById(R.id.image_view_sticker_3);
        stickerImage4 = itemView.findViewById(R.id.image_view_sticker_4);
        stickerImage5 = itemView.findViewById(R.id.image_view_sticker_5);
        stickerImage6 = itemView.findViewById(R.id.image_view_sticker_6);
        whatsappIcon = itemView.findViewById(R.id.image_view_whatsapp);
        telegramIcon = itemView.findViewById(R.id.image_view_telegram);
        signalIcon = itemView.findViewById(R.id.image_view_signal);
        nameText = itemView.findViewById(R.id.text_view_pack_name);
        publisherText = itemView.findViewById(R.id.text_view_pack_publisher);
        downloadsText = itemView.findViewById(R.id.text_view_pack_downloads);
        sizeText = itemView.findViewById(R.id.text_view_pack_size);
        createdText = itemView.findViewById(R.id.text_view_pack_created);
        usernameText = itemView.findViewById(R.id.text_view_pack_username);
        premiumBadge = itemView.findViewById(R.id.image_view_premium);
        reviewBadge = itemView.findViewById(R.id.image_view_review);
        reviewLabel = itemView.findViewById(R.id.text_view_review);
    }
}
