/*
 * Serves one of three lists, and every method checks the modes in the same order. The trim
 * screen's frame files come first, when activity is an AnimatedTrimActivity. The sticker items
 * come next, when a callback was given, and followings otherwise. In the frame mode, extractFrames
 * runs on a worker but adds each file to the screen's frames list and notifies the adapter only
 * through runOnUiThread.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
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
import com.cytenia.peru.ui.AnimatedTrimActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The strip of users the signed-in user follows: avatar and name; a tap opens the profile. With a
 * DialogCallback: the catalogue picker's grid of stickers (items); a tap picks the sticker. Made
 * with the trim screen, it is that screen's filmstrip: one frame a second of its video.
 */
public final class FollowingsAdapter extends RecyclerView.Adapter<FollowingsAdapter.UserHolder> {

    /**
     * It may be null, which getItemCount treats as no rows.
     */
    public List<UserApi> followings;
    public Activity activity;
    /**
     * Never filled here, and read only in the callback mode.
     */
    public final ArrayList<EditorStickerApi> items = new ArrayList<>();
    private DialogCallback callback;

    public FollowingsAdapter() {
    }

    public FollowingsAdapter(DialogCallback callback) {
        this.callback = callback;
    }

    public FollowingsAdapter(AnimatedTrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    /** On the trim screen's executor: each frame goes to cacheDir/filmstrip and into the strip. */
    public void extractFrames(long durationMs) {
        AnimatedTrimActivity trim = (AnimatedTrimActivity) activity;
        File dir = new File(trim.getCacheDir(), "filmstrip");
        // If the folder cannot be made, the first write throws and the catch ends the whole
        // extraction.
        dir.mkdirs();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(trim, trim.videoUri);
            // Takes one frame per second, so a 3500 ms video gives ms of 0, 1000, 2000 and 3000.
            // The loop also stops once the thread is interrupted.
            for (long ms = 0; ms < durationMs && !Thread.currentThread().isInterrupted(); ms += 1000) {
                // getFrameAtTime takes microseconds, hence ms * 1000.
                Bitmap frame = retriever.getFrameAtTime(ms * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // A frame that cannot be read is skipped. Its file name is never used, and the
                // strip shows no gap.
                if (frame == null) continue;
                File file = new File(dir, "frame_" + ms + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Scales to 112 px high and keeps the aspect ratio, so a 1920x1080 frame
                    // becomes 112*1920/1080 = 199 px wide. max(1, …) keeps a very tall frame from
                    // getting width 0.
                    Bitmap.createScaledBitmap(frame, Math.max(1, 112 * frame.getWidth() / frame.getHeight()), 112, true)
                            .compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                // The insert index is the list's last position, computed right after the add on
                // the same thread.
                trim.runOnUiThread(() -> {
                    trim.frames.add(file);
                    notifyItemInserted(trim.frames.size() - 1);
                });
            }
        } catch (Exception ignored) {
            // An unreadable video leaves the strip empty.
        } finally {
            // A failing release is ignored.
            try { retriever.release(); } catch (Exception ignored) {}
        }
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (activity instanceof AnimatedTrimActivity) {
            ImageView frame = new ImageView(parent.getContext());
            // Giving the bare ImageView this id lets UserHolder find it. The holder's name stays
            // null, and the frame mode never reads it.
            frame.setId(R.id.image_view_following);
            frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each frame cell is 4/3 as wide as the strip is high, so a 90 px strip gives 120 px
            // cells.
            frame.setLayoutParams(new RecyclerView.LayoutParams(parent.getHeight() * 4 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
            return new UserHolder(frame);
        }
        return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_following, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        if (activity instanceof AnimatedTrimActivity) {
            // Decodes the frame's JPEG on each bind. position indexes the same frames list that
            // getItemCount counts.
            holder.image.setImageBitmap(BitmapFactory.decodeFile(((AnimatedTrimActivity) activity).frames.get(position).toString()));
            return;
        }
        if (callback != null) {
            EditorStickerApi sticker = items.get(position);
            holder.name.setVisibility(View.GONE);
            // Uses the thumbnail when there is one, and the full image only when the thumbnail is
            // null.
            Glide.with(holder.image).load(sticker.getThumbnail() != null ? sticker.getThumbnail() : sticker.getImage()).into(holder.image);
            // The listener is set again on each bind, so a recycled holder picks the sticker it
            // now shows.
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
        if (activity instanceof AnimatedTrimActivity) return ((AnimatedTrimActivity) activity).frames.size();
        if (callback != null) return items.size();
        return followings == null ? 0 : followings.size();
    }

    /**
     * One holder type serves every mode, and both views are looked up once, when the holder is
     * made.
     */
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
