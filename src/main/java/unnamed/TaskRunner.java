package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedCanvasLayout;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;
import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;
import com.cytenia.peru.editor.animated.v2.AnimatedV2TimelineView;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;
import com.cytenia.peru.editor.v2.PrepareImageV2Activity;
import com.cytenia.peru.ui.AnimatedTrimActivity;
import com.cytenia.peru.ui.EditorActivity;
import com.cytenia.peru.ui.MyCreationsActivity;
import com.cytenia.peru.ui.SplashActivity;

import retrofit2.Call;

/**
 * One Runnable that carries a single target object and picks its work by the id given at
 * construction; each case casts f$0 to its own type, so a wrong id and object pair fails with
 * ClassCastException.
 */
public final class TaskRunner implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public TaskRunner(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 1:
                AnimatedCanvasLayout animatedCanvasLayout = (AnimatedCanvasLayout) obj;
                // The pending flag is cleared first, so a new reset can be scheduled even when
                // nothing is selected.
                animatedCanvasLayout.resetPending = false;
                if (animatedCanvasLayout.hasSelection && animatedCanvasLayout.selectedView != null) {
                    animatedCanvasLayout.selectedView.setScaleX(animatedCanvasLayout.selectedScale);
                    animatedCanvasLayout.selectedView.setScaleY(animatedCanvasLayout.selectedScale);
                    animatedCanvasLayout.selectedView.setRotation(animatedCanvasLayout.selectedRotation);
                    return;
                }
                return;
            case 3:
                AnimatedStickerEditorV2Activity animatedStickerEditorV2Activity = ((StickerEditorHolder) obj).activity;
                AnimatedV2TimelineView animatedV2TimelineView = animatedStickerEditorV2Activity.timelineView;
                AnimatedV2PreviewView animatedV2PreviewView = animatedStickerEditorV2Activity.previewView;
                // The tutorial shows only once per install and only while the activity is alive
                // and both views exist.
                if (animatedV2TimelineView != null && animatedV2PreviewView != null && !animatedStickerEditorV2Activity.isFinishing() && !animatedStickerEditorV2Activity.isDestroyed() && !animatedStickerEditorV2Activity.getSharedPreferences("v2_animated_editor_tutorial", 0).getBoolean("tutorial_seen", false)) {
                    ViewGroup viewGroup = (ViewGroup) animatedStickerEditorV2Activity.findViewById(android.R.id.content);
                    // The tag check stops a second overlay from being added when this runs more
                    // than once.
                    if (viewGroup == null || viewGroup.findViewWithTag("v2_anim_tutorial_overlay") != null) {
                        return;
                    }
                    ViewFactory.showTutorialOverlay(animatedStickerEditorV2Activity, viewGroup, animatedV2TimelineView, animatedV2PreviewView, 1, 0);
                    return;
                }
                return;
            case 4:
                AnimatedTrimActivity animatedTrimActivity = (AnimatedTrimActivity) ((AnimatedTrimHolder) obj).target;
                // The flag is cleared before starting so a later pause and resume can schedule a
                // new start.
                animatedTrimActivity.resumePending = false;
                try {
                    if (animatedTrimActivity.wasPlaying && animatedTrimActivity.mediaPlayer != null) {
                        animatedTrimActivity.mediaPlayer.start();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 5:
                ConfirmDialog confirmDialog = (ConfirmDialog) obj;
                // Loads the next page only when the list has reached its bottom, nothing is
                // already loading and at least one page exists; the flag set below blocks repeat
                // requests until it is reset.
                if (confirmDialog.recyclerView != null && !confirmDialog.loading && !confirmDialog.destroyed && confirmDialog.hasMore && !confirmDialog.endReached && !confirmDialog.stickers.isEmpty() && !confirmDialog.recyclerView.canScrollVertically(1)) {
                    confirmDialog.endReached = true;
                    confirmDialog.loadNextPage();
                    return;
                }
                return;
            case 14:
                EditorActivity editorActivity = (EditorActivity) obj;
                int editorInit = EditorActivity.$r8$clinit;
                // The drawing cache is rebuilt before the preview is updated so the preview reads
                // the current canvas.
                editorActivity.canvasView.destroyDrawingCache();
                editorActivity.canvasView.buildDrawingCache();
                editorActivity.updatePreview();
                return;
            case 19:
                MyCreationsActivity myCreationsActivity = (MyCreationsActivity) obj;
                int creationsInit = MyCreationsActivity.NONE;
                // The loading flag is cleared before the refresh so the refresh is not skipped as
                // already running.
                myCreationsActivity.loading = false;
                myCreationsActivity.refreshPackList();
                return;
            case 21:
                PrepareImageV2Activity prepareImageV2Activity = (PrepareImageV2Activity) ((PrepareImageHolder) obj).target;
                int prepareInit = PrepareImageV2Activity.pickerMode;
                prepareImageV2Activity.setLoading(false);
                // Loading is turned off before the toast so the screen is usable again after a
                // background-removal error.
                Toast.makeText(prepareImageV2Activity, prepareImageV2Activity.getString(R.string.v2_prepare_remove_background_error), 0).show();
                return;
            case 23:
                ((CropView) obj).fitBitmap();
                return;
            case 27:
                SplashActivity splashActivity = (SplashActivity) obj;
                int splashInit = SplashActivity.$r8$clinit;
                // The navigated flag and lifecycle checks stop the next screen from opening twice
                // when both timers fire.
                if (!splashActivity.navigated && !splashActivity.isFinishing() && !splashActivity.isDestroyed()) {
                    Call pendingTimer = splashActivity.splashTimer;
                    if (pendingTimer != null) {
                        pendingTimer.cancel();
                    }
                    Call pendingTimer2 = splashActivity.fallbackTimer;
                    if (pendingTimer2 != null) {
                        pendingTimer2.cancel();
                    }
                    splashActivity.openNextScreen();
                    return;
                }
                return;
            case 28:
                StaticStickerEditorProActivity staticStickerEditorProActivity = (StaticStickerEditorProActivity) obj;
                int editorProInit = StaticStickerEditorProActivity.INITIAL_MODE;
                // The result is set to 0 only when launched for a result, before finishing.
                if (staticStickerEditorProActivity.productionMode) {
                    staticStickerEditorProActivity.setResult(0);
                }
                staticStickerEditorProActivity.finish();
                return;
            default:
                StickerPackAdapter stickerPackAdapter = (StickerPackAdapter) obj;
                // The loading flag is cleared before the activity check, so an aborted load can be
                // retried.
                stickerPackAdapter.adLoading = false;
                stickerPackAdapter.traceEvent(stickerPackAdapter.currentTraceId, "ADS_ALLOWED_CALLBACK", stickerPackAdapter.describeActivity());
                Activity activity2 = stickerPackAdapter.activity;
                // Loading an interstitial needs a live activity; otherwise the abort is traced and
                // nothing loads.
                if (activity2 == null || activity2.isFinishing() || stickerPackAdapter.activity.isDestroyed()) {
                    stickerPackAdapter.traceEvent(stickerPackAdapter.currentTraceId, "LOAD_ABORTED_ACTIVITY_INVALID", stickerPackAdapter.describeActivity());
                    return;
                } else {
                    stickerPackAdapter.loadInterstitial();
                    return;
                }
        }
    }
}
