package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * What the v2 animated editor edits: the source video, the chosen window (1 to 3 s from startMs),
 * the preview's zoom and pan, and the text, emoji and image layers. Kept as JSON in the draft.
 */
public final class EditorState {
    public String videoPath;
    public long durationMs;
    public long segmentMs = 3000L;
    public long startMs;
    public long endMs = 3000L;
    public float zoom = 1f;
    public float txNorm;
    public float tyNorm;
    public ArrayList<TextLayerData> textLayers = new ArrayList<>();
    public ArrayList<EmojiLayerData> emojiLayers = new ArrayList<>();
    public ArrayList<ImageLayerData> imageLayers = new ArrayList<>();
    public int selectedIndex = -1;
    public String fontName;
    public String tab = "text";

    /** Keeps the window 1 to 3 s long (never past the clip's end when the clip is known) and inside the clip. */
    public void normalizeSegment() {
        // For example, 500 becomes 1000 and 5000 becomes 3000.
        segmentMs = Math.max(1000L, Math.min(3000L, segmentMs));
        if (durationMs > 0L) {
            // For example, a 10000 ms clip with a 3000 ms window caps startMs at 7000.
            startMs = Math.max(0L, Math.min(startMs, durationMs - segmentMs));
        }
        // Covers an unknown duration (0 or less), where startMs was not capped above.
        startMs = Math.max(0L, startMs);
        endMs = startMs + segmentMs;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static EditorState fromJson(String json) {
        // Missing fields keep their declared defaults, since Gson runs the no-argument
        // constructor.
        return new Gson().fromJson(json, EditorState.class);
    }

    /** A deep copy (an undo step). */
    public EditorState copy() {
        // Round-trips through JSON, so the copy shares no lists or layers with this state.
        return fromJson(toJson());
    }
}
