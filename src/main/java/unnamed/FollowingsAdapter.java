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
import com.cytenia.peru.entity.EditorStickerApi;
import com.cytenia.peru.entity.UserApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of users the signed-in user follows: avatar and name; a tap opens the profile. With a
 * DialogCallback: the catalogue picker's grid of stickers (items); a tap picks the sticker.
 */
public final class FollowingsAdapter extends RecyclerView.Adapter<FollowingsAdapter.UserHolder> {

    public List<UserApi> followings;
    public Activity activity;
    public final ArrayList<EditorStickerApi> items = new ArrayList<>();
    private DialogCallback callback;

    public FollowingsAdapter() {
    }

    public FollowingsAdapter(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_following, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        if (callback != null) {
            EditorStickerApi sticker = items.get(position);
            holder.name.setVisibility(View.GONE);
            Glide.with(holder.image).load(sticker.getThumbnail() != null ? sticker.getThumbnail() : sticker.getImage()).into(holder.image);
            holder.itemView.setOnClickListener(v -> callback.pick(sticker));
            return;
        }
        UserApi user = followings.get(position);
        holder.name.setText(user.getName());
        ImageUtils.loadProfileImage(user.getImage(), holder.image, 120, 120, true);
        holder.itemView.setOnClickListener(new UserTagClickListener(new UserListHolder(activity, followings), position, 0));
    }

    @Override
    public int getItemCount() {
        if (callback != null) return items.size();
        return followings == null ? 0 : followings.size();
    }

    static final class UserHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        UserHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view_following);
            name = itemView.findViewById(R.id.text_view_following_name);
        }
    }
}
