/*
 * Applies one of two deferred editor updates, chosen by kind. For kind 0 the target is an animated
 * preview view and timeMs is taken as the clip duration. The view's layout is refreshed and,
 * through its listener's activity, a clip under one second is refused. A longer clip rebuilds the
 * editor around it: segment and trim, zoom, timeline frames, the text, emoji and image layers,
 * their stacking order and the saved draft, and then playback is marked stopped. Any other kind
 * treats timeMs as a request id and, if that request is still active on the static editor, ends
 * its loading and shows an error toast.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;
import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;
import com.cytenia.peru.editor.animated.v2.AnimatedV2TimelineView;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Captures one pending update so it can be posted and run later. All three fields are fixed at
 * construction.
 */
public final class EditorUpdateRunnable implements Runnable {
    /**
     * 0 selects the animated preview rebuild; any other value selects the static editor's
     * failed-request branch.
     */
    public final int kind;
    public final Object target;
    /**
     * For kind 0 this is the clip duration in milliseconds; for other kinds it is the id passed to
     * isRequestActive and endLoading.
     */
    public final long timeMs;

    public EditorUpdateRunnable(Object target, long timeMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.timeMs = timeMs;
    }

    @Override
    public final void run() {
        long timeMs = this.timeMs;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AnimatedV2PreviewView previewView = (AnimatedV2PreviewView) target;
                // This runs before the listener check, so the video layout is refreshed even when
                // no one is listening.
                previewView.updateVideoLayout();
                PreviewListener listener = previewView.listener;
                // Without a listener nothing else happens, and that includes the playback reset at
                // the end of this block.
                if (listener != null) {
                    StickerEditorHolder holder = (StickerEditorHolder) listener;
                    final AnimatedStickerEditorV2Activity activity = holder.activity;
                    EditorState editorState = activity.editorState;
                    // With no editor state the duration is dropped, but playback is still marked
                    // stopped after this block.
                    if (editorState != null) {
                        editorState.durationMs = timeMs;
                        // clip shorter than one second
                        if (timeMs < 1000L) {
                            // The clip is refused. A canvas already marked ready is torn down with
                            // stopPreview(true); otherwise a move in progress is ended and the
                            // short-video dialog is shown.
                            activity.hasPreview = false;
                            if (activity.canvasReady) {
                                activity.stopPreview(true);
                            } else {
                                if (activity.isMoving) {
                                    activity.isMoving = false;
                                    activity.setProgressVisible(false);
                                }
                                activity.showShortVideoDialog();
                            }
                        } else {
                            activity.hasPreview = true;
                            // The segment cannot be longer than the clip. For example, segmentMs
                            // 5000 on a 3000 ms clip becomes 3000 before normalizeSegment, so the
                            // timeline and trim range below get the bounded value.
                            if (editorState.segmentMs > timeMs) {
                                editorState.segmentMs = timeMs;
                            }
                            editorState.normalizeSegment();
                            AnimatedV2TimelineView timelineView = activity.timelineView;
                            EditorState segmentState = activity.editorState;
                            timelineView.setSegmentMs(segmentState.segmentMs);
                            TextView timeView = activity.layerCountView;
                            long shownMs = Math.max(0L, timeMs);
                            // Shows minutes and two-digit seconds. For example, 125400 ms gives
                            // 125400 / 60000 = 2 and (125400 / 1000) % 60 = 5, shown as 2:05.
                            timeView.setText(String.format(Locale.US, "%d:%02d", shownMs / 60000, (shownMs / 1000) % 60));
                            AnimatedV2PreviewView preview = activity.previewView;
                            EditorState trimState = activity.editorState;
                            long trimStartMs = trimState.startMs;
                            long trimSegmentMs = trimState.segmentMs;
                            preview.setTrimRange(trimStartMs, trimSegmentMs);
                            AnimatedV2PreviewView zoomPreview = activity.previewView;
                            EditorState zoomState = activity.editorState;
                            float zoom = zoomState.zoom;
                            float txNorm = zoomState.txNorm;
                            float tyNorm = zoomState.tyNorm;
                            // Only the preview's copy of the zoom is pinned to 1..6, so a stored
                            // 8.0 shows as 6.0 and 0.5 as 1.0. The state keeps its own value, and
                            // the pan offsets pass through unchanged.
                            float clampedZoom = Math.max(1.0f, Math.min(6.0f, zoom));
                            zoomPreview.zoom = clampedZoom;
                            zoomPreview.txNorm = txNorm;
                            zoomPreview.tyNorm = tyNorm;
                            // The redraw is posted so that it runs later on the view's queue,
                            // after all three fields are set.
                            zoomPreview.post(new PreviewRedrawTask(zoomPreview, 1));
                            AnimatedV2TimelineView timeline = activity.timelineView;
                            File videoPath = new File(activity.editorState.videoPath);
                            long duration = activity.editorState.durationMs;
                            long startMs = activity.editorState.startMs;
                            // The incremented generation is handed to the FrameExtractTask below,
                            // which tags that task with this reload rather than an earlier one.
                            timeline.generation++;
                            timeline.videoPath = videoPath.getAbsolutePath();
                            timeline.durationMs = Math.max(0L, duration);
                            timeline.startMs = timeline.clampStartMs(startMs);
                            // Everything tied to the previous video is dropped here: the fling,
                            // queued tasks, pending keys, attempt counts and cached bitmaps.
                            timeline.scroller.abortAnimation();
                            timeline.flinging = false;
                            timeline.cancelPendingTasks();
                            timeline.pendingKeys.clear();
                            timeline.attemptCounts.clear();
                            timeline.bitmapCache.evictAll();
                            timeline.lastLoadedStartMs = Long.MIN_VALUE;
                            // Each extract task takes a fresh id from requestCounter.
                            FrameExtractTask extractTask = new FrameExtractTask(timeline, -1, timeline.generation, -10000, true, timeline.requestCounter.incrementAndGet());
                            ThreadPoolExecutor executor = timeline.executor;
                            // A shut-down executor is skipped and any throw from execute is
                            // swallowed, so prefetching, the redraw and the listener notice below
                            // still happen.
                            if (!executor.isShutdown()) {
                                try {
                                    executor.execute(extractTask);
                                } catch (Throwable ignored) {
                                }
                            }
                            timeline.prefetchFrames(true);
                            timeline.invalidate();
                            timeline.notifyListener(false);
                            // Layers are rebuilt with text first, then emoji, then images, and
                            // only then restacked, because the ordering step reads the views these
                            // rebuilds add.
                            activity.resetLayers();
                            final IdentityHashMap layerMap = activity.emojiLayerMap;
                            if (activity.editorState != null) {
                                // Walks the children from last to first so that removing one does
                                // not shift the indexes still to be visited.
                                for (int childIndex = activity.canvasLayout.getChildCount() - 1; childIndex >= 0; childIndex--) {
                                    View child = activity.canvasLayout.getChildAt(childIndex);
                                    // EditorElement views are left alone here; the emoji pass
                                    // below removes exactly those.
                                    if ((child instanceof OverlayTextView) && !(child instanceof EditorElement)) {
                                        activity.textStyles.remove(child);
                                        layerMap.remove(child);
                                        activity.canvasLayout.removeView(child);
                                    }
                                }
                                layerMap.clear();
                                activity.selectedText = null;
                                for (TextLayerData textStyle : activity.editorState.textLayers) {
                                    // Null entries and entries with a null or blank key are
                                    // skipped.
                                    if (textStyle != null && textStyle.key != null && !textStyle.key.trim().isEmpty()) {
                                        activity.addTextLayer(textStyle.key, textStyle);
                                    }
                                }

                                ArrayList sortedStickerViews = activity.getSortedStickerViews();
                                if (!sortedStickerViews.isEmpty() && activity.editorState.selectedIndex >= 0) {
                                    // A saved index past the end selects the last view, so index 5
                                    // with 3 views selects index 2. A negative index leaves
                                    // nothing selected.
                                    activity.selectedText = (OverlayTextView) sortedStickerViews.get(Math.min(activity.editorState.selectedIndex, sortedStickerViews.size() - 1));
                                    activity.saveTextToState(activity.selectedText);
                                }
                                activity.buildTextChips();
                            }

                            if (activity.editorState != null) {
                                for (int childIndex = activity.canvasLayout.getChildCount() - 1; childIndex >= 0; childIndex--) {
                                    View child = activity.canvasLayout.getChildAt(childIndex);
                                    if (child instanceof EditorElement) {
                                        activity.canvasLayout.removeView(child);
                                    }
                                }
                                activity.selectedEmoji = null;
                                for (EmojiLayerData emojiLayerData : activity.editorState.emojiLayers) {
                                    // Unlike the text pass, a key made only of spaces is still
                                    // added here; only null or empty keys are skipped.
                                    if (emojiLayerData != null && emojiLayerData.key != null && !emojiLayerData.key.isEmpty()) {
                                        activity.addEmojiLayer(emojiLayerData.key, emojiLayerData);
                                    }
                                }
                            }

                            if (activity.editorState != null) {
                                for (int childIndex = activity.canvasLayout.getChildCount() - 1; childIndex >= 0; childIndex--) {
                                    View child = activity.canvasLayout.getChildAt(childIndex);
                                    if (child instanceof ImageElementView) {
                                        // release the image request bound to the view before removing it
                                        com.bumptech.glide.Glide.with(activity).clear(child);
                                        activity.canvasLayout.removeView(child);
                                    }
                                }
                                activity.selectedImage = null;
                                activity.imageLayerMap.clear();
                                for (ImageLayerData image : activity.editorState.imageLayers) {
                                    if (image != null && image.key != null && !image.key.trim().isEmpty()) {
                                        File file = new File(image.key);
                                        // An image is restored only if its key names an existing,
                                        // non-empty regular file. Any other entry is dropped
                                        // without notice.
                                        if (file.exists() && file.isFile() && file.length() > 0L) {
                                            activity.addImageLayer(image.key, image);
                                        }
                                    }
                                }
                                activity.buildStickerStrip();
                                activity.refreshUsedStickers();
                            }
                            // restore the saved stacking order of all layer views
                            if (activity.editorState != null) {
                                // Each entry pairs a view with its saved order and a running
                                // sequence number shared across all three groups.
                                ArrayList<OrderedView> list = new ArrayList<>();
                                boolean hasOrder = false;
                                int order = 0;
                                ArrayList stickerChildren = activity.getStickerChildren();
                                // Views and saved entries are paired by index up to the shorter
                                // list, so 4 views and 3 saved entries pair 3. The same holds for
                                // the two groups below.
                                int textCount = Math.min(stickerChildren.size(), activity.editorState.textLayers.size());
                                for (int textIndex = 0; textIndex < textCount; textIndex++) {
                                    int currentOrder = activity.editorState.textLayers.get(textIndex).order;
                                    if (currentOrder >= 0) {
                                        hasOrder = true;
                                    }
                                    int nextOrder = order + 1;
                                    list.add(new OrderedView((View) stickerChildren.get(textIndex), currentOrder, order));
                                    order = nextOrder;
                                }

                                ArrayList textLayers = activity.getTextLayers();
                                int emojiCount = Math.min(textLayers.size(), activity.editorState.emojiLayers.size());
                                for (int emojiIndex = 0; emojiIndex < emojiCount; emojiIndex++) {
                                    int currentOrder = activity.editorState.emojiLayers.get(emojiIndex).order;
                                    if (currentOrder >= 0) {
                                        hasOrder = true;
                                    }
                                    int nextOrder = order + 1;
                                    list.add(new OrderedView((View) textLayers.get(emojiIndex), currentOrder, order));
                                    order = nextOrder;
                                }
                                ArrayList imageLayers = activity.getImageLayers();
                                int imageCount = Math.min(imageLayers.size(), activity.editorState.imageLayers.size());
                                for (int imageIndex = 0; imageIndex < imageCount; imageIndex++) {
                                    int currentOrder = activity.editorState.imageLayers.get(imageIndex).order;
                                    if (currentOrder >= 0) {
                                        hasOrder = true;
                                    }
                                    int nextOrder = order + 1;
                                    list.add(new OrderedView((View) imageLayers.get(imageIndex), currentOrder, order));
                                    order = nextOrder;
                                }
                                // Restacking is skipped unless some saved order is non-negative
                                // and at least two views exist. Bringing each view to the front in
                                // sorted sequence leaves the last one on top, and views no longer
                                // in canvasLayout are passed over.
                                if (hasOrder && list.size() >= 2) {
                                    Collections.sort(list, new ElementOrderComparator(1));
                                    for (OrderedView orderedView : list) {
                                        if (orderedView.view.getParent() == activity.canvasLayout) {
                                            orderedView.view.bringToFront();
                                        }
                                    }
                                }
                            }
                            activity.updateToolbarState();
                            // A follow-up task runs 350 ms later on the timeline's queue.
                            activity.timelineView.postDelayed(new TaskRunner(3, holder), 350L);
                            if (activity.canvasReady) {
                                if (activity.canvasReady && activity.editorState != null) {
                                    // A ready canvas is saved as a project. On failure the preview
                                    // stops with an error toast. On success the draft leftovers
                                    // are deleted and the ready flags and undo history are reset.
                                    if (!EditorStorage.saveProject(activity, activity.editorState)) {
                                        activity.hasPreview = false;
                                        Toast.makeText(activity, R.string.v2_anim_copy_error, Toast.LENGTH_LONG).show();
                                        activity.stopPreview(false);
                                    } else {
                                        // Removes the elements folder along with source_old.media,
                                        // project_old.json and source_new.media from the draft
                                        // directory.
                                        AnimatedStickerEditorV2Activity.deleteRecursively(new File(EditorStorage.getDraftDir(activity), "elements"));
                                        final File draftDir = EditorStorage.getDraftDir(activity);
                                        EditorStorage.deleteQuietly(new File(draftDir, "source_old.media"));
                                        EditorStorage.deleteQuietly(new File(draftDir, "project_old.json"));
                                        EditorStorage.deleteQuietly(new File(draftDir, "source_new.media"));
                                        activity.canvasReady = false;
                                        activity.previewReady = false;
                                        activity.resetUndoHistory();
                                        activity.setProgressVisible(false);
                                    }
                                }
                            } else {
                                // Without a ready canvas, a pending rotation and a pending move
                                // are ended. The dialog shows only when fontsShown was also set.
                                if (activity.isRotating) {
                                    activity.isRotating = false;
                                    activity.setProgressVisible(false);
                                    if (activity.fontsShown) {
                                        activity.fontsShown = false;
                                        activity.showShortVideoDialog();
                                    }
                                }
                                if (activity.isMoving) {
                                    activity.isMoving = false;
                                    activity.setProgressVisible(false);
                                }
                                // History is reset only when the activity is not busy, has state
                                // and has a usable preview; otherwise just the undo and redo
                                // buttons are refreshed.
                                if (!activity.isBusy && activity.editorState != null && activity.hasPreview) {
                                    activity.resetUndoHistory();
                                } else {
                                    activity.updateUndoRedoButtons();
                                }
                            }
                        }
                    }
                    // This is reached for every kind-0 call that has a listener, including the
                    // short-clip path and a missing state, so playback is always marked stopped.
                    AnimatedStickerEditorV2Activity playbackActivity = ((StickerEditorHolder) previewView.listener).activity;
                    playbackActivity.isPlaying = false;
                    playbackActivity.refreshPlaybackUi();
                }
                break;
            default:
                // The target is unwrapped through two host links to reach the static editor.
                StaticStickerEditorProActivity editorActivity = (StaticStickerEditorProActivity) ((Host) ((Host) target).host).host;
                // A request that is no longer active is ignored, so a late call shows nothing.
                if (editorActivity.isRequestActive(timeMs)) {
                    editorActivity.endLoading(timeMs);
                    Toast.makeText(editorActivity, R.string.pro2_remove_bg_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
