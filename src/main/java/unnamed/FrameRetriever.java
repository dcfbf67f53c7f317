package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** Scaled frames from a retriever (API 27+): the closest sync frame, or the closest frame. */
public final class FrameRetriever {
    /**
     * OPTION_CLOSEST_SYNC returns the nearest sync frame, which may lie away from timeUs.
     */
    public static Bitmap scaledFrameAtTime(MediaMetadataRetriever retriever, long timeUs, int width, int height) {
        return retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
    }

    /**
     * OPTION_CLOSEST returns the frame nearest timeUs, even if it is not a sync frame.
     */
    public static Bitmap closestScaledFrameAtTime(MediaMetadataRetriever retriever, long timeUs, int width, int height) {
        return retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST, width, height);
    }
}
