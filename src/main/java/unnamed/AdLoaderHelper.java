package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.cytenia.peru.StickerPack;
import com.cytenia.peru.editor.v2.PrepareImageV2Activity;
import com.cytenia.peru.entity.PackApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult;

import java.util.List;

/**
 * Reads the app's "status_app" settings, and what they say about native ads in pack lists.
 * Kind 19: the prepare editor's background removal answer (BitmapUtils.process).
 */
public final class AdLoaderHelper implements OnSuccessListener<SubjectSegmentationResult>, OnFailureListener {

    private final SharedPreferences preferences;
    private PrepareImageV2Activity activity;
    private Bitmap input;

    public AdLoaderHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
    }

    /** Kind 19: the cut-out of input replaces the editor's result (undoable). */
    public AdLoaderHelper(PrepareImageV2Activity activity, boolean flag, Bitmap input, int kind) {
        // This constructor leaves preferences null, so only the segmentation callbacks may be used
        // on these objects.
        preferences = null;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onSuccess(SubjectSegmentationResult result) {
        Bitmap cutout = result.getForegroundBitmap();
        activity.imageView.replaceResult(cutout);
        activity.setLoading(false);
        EditorDraftStore.recycleQuietly(cutout);
        EditorDraftStore.recycleQuietly(input);
    }

    @Override
    public void onFailure(Exception e) {
        EditorDraftStore.recycleQuietly(input);
        // The input is recycled first, then the editor's failure handling runs on the UI thread.
        activity.runOnUiThread(new TaskRunner(21, new PrepareImageHolder(21, activity)));
    }

    /** The stored value, or "" when there is none. */
    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    /** Whether two ids are the same, ignoring surrounding blanks. */
    public boolean matches(String first, String second) {
        // A null id never matches; " 12 " and "12" do.
        return first != null && second != null && first.trim().equals(second.trim());
    }

    /** The row type of native ads in pack lists: 7 for MAX, else 6 (AdMob). */
    public int nativeAdType() {
        // Any other value, including a missing one, gives 6.
        return "MAX".equals(getString("ADMIN_NATIVE_TYPE")) ? 7 : 6;
    }

    /** Pack lists show native ads unless the admin turned them off or the user subscribed. */
    public boolean nativeAdsOn() {
        // ADMIN_NATIVE_TYPE doubles as the switch: "FALSE" turns the ad rows off, any other value
        // leaves them on.
        return !"FALSE".equals(getString("ADMIN_NATIVE_TYPE")) && !"TRUE".equals(getString("SUBSCRIBED"));
    }

    /** ADMIN_NATIVE_LINES, or 0 (no ad rows) when it is not a number. */
    public int nativeAdLines() {
        try {
            // Blanks around the number are allowed; a missing key reads as "" and so gives 0.
            return Integer.parseInt(getString("ADMIN_NATIVE_LINES").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Appends a page of packs as cards, with an ad row of the given type after every `lines` cards
     * counted on from `counted` (0 lines: no ad rows); returns the new count.
     */
    public static int appendPacks(List<StickerPack> into, List<PackApi> page, int counted, int lines, int adType) {
        for (PackApi api : page) {
            into.add(StickerPack.fromApi(api));
            counted++;
            if (lines > 0 && counted % lines == 0) into.add(StickerPack.item(adType));
        }
        return counted;
    }
}
