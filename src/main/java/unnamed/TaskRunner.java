/*
 * Bundles many small jobs behind one Runnable. They include recreating an activity with a
 * reflective relaunch path on older SDKs, sizing panels and dialogs, and triggering pagination or
 * a one-time tutorial. Others load emoji font metadata, dispatch lifecycle events, persist a topic
 * queue, and finish or advance screens. The constructor fixes both which job run() performs and
 * the object it acts on. Most cases first check that their views, activity or callback are still
 * present, and return quietly otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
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

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;

import retrofit2.Call;

/**
 * One Runnable that carries a single target object and picks its work by the id given at
 * construction; each case casts target to its own type, so a wrong id and object pair fails with
 * ClassCastException.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the switch case in run(); values 0 to 28 have their own cases and every other value
     * falls to the ad-loading default.
     */
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Serialises the queued operations as a comma-terminated list, so ["a", "b"] is stored as
     * "a,b," and an empty queue as an empty string.
     */
    private void saveTopicQueue() {
        TopicOperationQueue topicQueue = (TopicOperationQueue) this.target;
        // Locking the deque keeps other writers from changing it while it is being iterated.
        synchronized ((ArrayDeque) topicQueue.operations) {
            SharedPreferences.Editor editor = ((SharedPreferences) topicQueue.preferences).edit();
            StringBuilder builder = new StringBuilder();
            for (String operation : (ArrayDeque<String>) topicQueue.operations) {
                builder.append(operation);
                builder.append(",");
            }
            // commit() writes synchronously on the calling thread rather than in the background.
            editor.putString("topic_operation_queue", builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            // Recreates the activity unless it is already finishing. SDK 28 and above use plain
            // recreate. Older versions try a reflective relaunch that tracks the activity's
            // lifecycle, and fall back to plain recreate whenever a needed reflective member is
            // missing or anything throws.
            case 0:
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    Handler handler = RecreateReflector.mainHandler;
                    Method method = RecreateReflector.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // On SDK 26 or 27 the reflective relaunch method must exist. On every
                        // older SDK at least one of the two performStop methods must have been
                        // found.
                        if ((!(sdk == 26 || sdk == 27) || method != null) && !(RecreateReflector.performStopMethod == null && RecreateReflector.performStopMethodOld == null)) {
                            try {
                                // A null token or activity thread skips the tracked path and
                                // reaches the plain recreate below.
                                Object token = RecreateReflector.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = RecreateReflector.activityThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        ActivityLifecycleTracker activityLifecycleTracker = new ActivityLifecycleTracker(activity);
                                        application.registerActivityLifecycleCallbacks(activityLifecycleTracker);
                                        // The tracker is registered and its first deferred task
                                        // posted before the relaunch, so they are in place while
                                        // the activity is torn down and rebuilt.
                                        handler.post(new DeferredTask(0, activityLifecycleTracker, token));
                                        try {
                                            if (sdk == 26 || sdk == 27) {
                                                // The nine arguments are passed positionally to the
                                                // reflectively found method, so their count and
                                                // order must match that method's signature on these
                                                // SDKs.
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally so the cleanup task is queued even
                                            // if the relaunch throws; such a throw is then caught
                                            // below and ends in a plain recreate.
                                            handler.post(new DeferredTask(application, false, activityLifecycleTracker, 1));
                                        }
                                        // Returning here stops the fallback recreate from running
                                        // a second time after a successful tracked relaunch.
                                        return;
                                    }
                                }
                            } catch (Throwable th) {
                                // fall back to a plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                    return;
                }
                return;
            case 1:
                AnimatedCanvasLayout animatedCanvasLayout = (AnimatedCanvasLayout) target;
                // The pending flag is cleared even when there is no selection to restore.
                animatedCanvasLayout.resetPending = false;
                // Reapplies the stored scale to both axes, plus the stored rotation, to the
                // selected view.
                if (animatedCanvasLayout.hasSelection && animatedCanvasLayout.selectedView != null) {
                    animatedCanvasLayout.selectedView.setScaleX(animatedCanvasLayout.selectedScale);
                    animatedCanvasLayout.selectedView.setScaleY(animatedCanvasLayout.selectedScale);
                    animatedCanvasLayout.selectedView.setRotation(animatedCanvasLayout.selectedRotation);
                    return;
                }
                return;
            case 2:
                EditorHelper editorHelper = (EditorHelper) target;
                View container = editorHelper.container;
                if (container != null && editorHelper.panel != null && editorHelper.panelParams != null) {
                    // Uses the container's inner size, meaning its dimensions minus padding on
                    // each side.
                    int width = (container.getWidth() - editorHelper.container.getPaddingLeft()) - editorHelper.container.getPaddingRight();
                    int height = (editorHelper.container.getHeight() - editorHelper.container.getPaddingTop()) - editorHelper.container.getPaddingBottom();
                    // A container that is not laid out yet reports zero, so the screen size from
                    // the configuration is used instead, floored at 240 by 320 dp.
                    if (width <= 0 || height <= 0) {
                        Configuration configuration = editorHelper.getContext().getResources().getConfiguration();
                        width = editorHelper.dp(Math.max(240, configuration.screenWidthDp));
                        height = editorHelper.dp(Math.max(320, configuration.screenHeightDp));
                    }
                    // Width is the space less 16 dp, clamped between 200 and 720 dp. A 400 dp
                    // space gives 384 dp, 150 dp gives 200 dp and 900 dp gives 720 dp, and the 720
                    // cap wins if the two bounds ever conflict.
                    int panelWidth = Math.min(Math.max(editorHelper.dp(200.0f), width - editorHelper.dp(16.0f)), editorHelper.dp(720.0f));
                    // Height is the requested panel height, but never more than the space less 12
                    // dp unless that would drop below 180 dp. For example, a 500 dp request in a
                    // 300 dp space gives 288 dp.
                    int panelHeight = Math.min(editorHelper.dp(editorHelper.panelHeightDp), Math.max(editorHelper.dp(180.0f), height - editorHelper.dp(12.0f)));
                    FrameLayout.LayoutParams layoutParams = editorHelper.panelParams;
                    layoutParams.width = panelWidth;
                    layoutParams.height = panelHeight;
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = editorHelper.dp(6.0f);
                    // Layout params are reassigned rather than just mutated so the view requests a
                    // new layout.
                    editorHelper.panel.setLayoutParams(editorHelper.panelParams);
                    return;
                }
                return;
            case 3:
                AnimatedStickerEditorV2Activity editor = ((StickerEditorHolder) target).activity;
                AnimatedV2TimelineView timelineView = editor.timelineView;
                AnimatedV2PreviewView previewView = editor.previewView;
                // The tutorial is shown only when both the timeline and preview exist, the
                // activity is alive, and the stored tutorial_seen flag is still false.
                if (timelineView != null && previewView != null && !editor.isFinishing() && !editor.isDestroyed() && !editor.getSharedPreferences("v2_animated_editor_tutorial", Context.MODE_PRIVATE).getBoolean("tutorial_seen", false)) {
                    ViewGroup viewGroup = (ViewGroup) editor.findViewById(android.R.id.content);
                    // The tag lookup prevents a second overlay when this runs more than once
                    // before the first overlay is dismissed.
                    if (viewGroup == null || viewGroup.findViewWithTag("v2_anim_tutorial_overlay") != null) {
                        return;
                    }
                    ViewFactory.showTutorialOverlay(editor, viewGroup, timelineView, previewView, 1, 0);
                    return;
                }
                return;
            case 4:
                AnimatedTrimActivity animatedTrimActivity = (AnimatedTrimActivity) ((AnimatedTrimHolder) target).target;
                // The flag is cleared first so a later resume can schedule this again even if
                // starting the player fails.
                animatedTrimActivity.resumePending = false;
                try {
                    // Playback resumes only if it was playing before; an exception from start() is
                    // swallowed.
                    if (animatedTrimActivity.wasPlaying && animatedTrimActivity.mediaPlayer != null) {
                        animatedTrimActivity.mediaPlayer.start();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 5:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                // Loads the next page only when the list cannot scroll further down and nothing
                // blocks loading. Nothing blocks loading when no load is in flight, the dialog is
                // not destroyed, more pages exist, the end guard is unset and at least one sticker
                // is already shown.
                if (confirmDialog.recyclerView != null && !confirmDialog.loading && !confirmDialog.destroyed && confirmDialog.hasMore && !confirmDialog.endReached && !confirmDialog.stickers.isEmpty() && !confirmDialog.recyclerView.canScrollVertically(1)) {
                    // The guard is set before loading, so repeated triggers while at the bottom
                    // start only one load.
                    confirmDialog.endReached = true;
                    confirmDialog.loadNextPage();
                    return;
                }
                return;
            case 6:
                Window window = ((EditorPanel) target).getWindow();
                if (window != null) {
                    // Stretches the panel's window to fill the screen in both directions.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    return;
                }
                return;
            case 7:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) target);
                return;
            case 8:
                AppLovinNativeAdImpl.e((AppLovinNativeAdImpl) target);
                return;
            case 9:
                ((CarouselLayoutManager) target).o0();
                return;
            case 10:
                ((VisibilityToggler) target).setShown(true);
                return;
            case 11:
                DeferredRunnableHolder deferredRunnableHolder = (DeferredRunnableHolder) target;
                // Runs the pending task at most once. It is cleared only after run() returns, so a
                // throwing task stays pending.
                Runnable runnable = deferredRunnableHolder.pending;
                if (runnable != null) {
                    runnable.run();
                    deferredRunnableHolder.pending = null;
                    return;
                }
                return;
            case 12:
                ActivityHelper.runDeferred((ActivityHelper) target);
                return;
            case 13:
                PopupController popupController = (PopupController) target;
                // The popup's current visibility drives both the end icon's checked state and the
                // dirty flag.
                boolean isPopupShowing = popupController.autoCompleteTextView.isPopupShowing();
                popupController.setEndIconChecked(isPopupShowing);
                popupController.dropdownPopupDirty = isPopupShowing;
                return;
            case 14:
                EditorActivity editorActivity = (EditorActivity) target;
                // The drawing cache is destroyed and rebuilt before updatePreview runs.
                editorActivity.canvasView.destroyDrawingCache();
                editorActivity.canvasView.buildDrawingCache();
                editorActivity.updatePreview();
                return;
            case 15:
                FontLoadHolder fontLoadHolder = (FontLoadHolder) target;
                // A null callback means nobody is waiting for the font, so no fetch is attempted.
                synchronized (fontLoadHolder.lock) {
                    if (fontLoadHolder.callback == null) {
                        return;
                    }
                }
                try {
                    FontRequestResult fontInfo = fontLoadHolder.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (fontLoadHolder.lock) {
                        }
                    }
                    // Any non-zero result, including 2, is turned into an exception and reported
                    // through onFailed below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadataRepo emojiMetadataRepo;
                    // On failure each nested catch ends its own trace section before rethrowing,
                    // matching the endSection calls on the success path.
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = fontLoadHolder.context;
                        FontRequestResult[] fonts = {fontInfo};
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompatHolder.provider.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFileReader.mmap(fontLoadHolder.context, fontInfo.uri);
                        // A missing font file mapping or a failed typeface both count as failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            emojiMetadataRepo = new EmojiMetadataRepo(typeface, MetadataParser.parse(buffer));
                        } catch (Throwable repoError) {
                            Trace.endSection();
                            throw repoError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read and invoked under the lock, and a callback cleared in
                    // the meantime is simply skipped.
                    synchronized (fontLoadHolder.lock) {
                        FontLoadCallback callback = fontLoadHolder.callback;
                        if (callback != null) {
                            callback.onLoaded(emojiMetadataRepo);
                        }
                    }
                    // cleanUp runs after both success and failure, each time after the callback
                    // has been notified.
                    fontLoadHolder.cleanUp();
                    return;
                } catch (Throwable error) {
                    synchronized (fontLoadHolder.lock) {
                        FontLoadCallback callback = fontLoadHolder.callback;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                    fontLoadHolder.cleanUp();
                    return;
                }
            case 16:
                MaxAdPlacer.c((MaxAdPlacer) target);
                return;
            case 17:
                MaxNativeAdView.c((MaxNativeAdView) target);
                return;
            case 18:
                MessagingServiceImpl.d((CommunicatorMessageImpl) target);
                return;
            case 19:
                MyCreationsActivity myCreationsActivity = (MyCreationsActivity) target;
                // Clears the loading flag before the pack list is refreshed.
                myCreationsActivity.loading = false;
                myCreationsActivity.refreshPackList();
                return;
            case 20:
                HandleSet handleSet = (HandleSet) target;
                NavDrawerController controller = (NavDrawerController) handleSet.controller;
                if (controller != null) {
                    // Both navigation views are passed with true; nothing happens if the
                    // controller is absent.
                    controller.update((NavigationView) handleSet.startView, (NavigationView) handleSet.endView, true);
                    return;
                }
                return;
            case 21:
                PrepareImageV2Activity prepareImageV2Activity = (PrepareImageV2Activity) ((PrepareImageHolder) target).target;
                // Hides the loading state before telling the user that background removal failed.
                prepareImageV2Activity.setLoading(false);
                Toast.makeText(prepareImageV2Activity, prepareImageV2Activity.getString(R.string.v2_prepare_remove_background_error), Toast.LENGTH_SHORT).show();
                return;
            case 22:
                Dialog dialog = (Dialog) target;
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    Context dialogContext = dialog.getContext();
                    // Transparent background with dimming behind the dialog at 0.38; the dialog is
                    // centred.
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                    attributes.dimAmount = 0.38f;
                    attributes.gravity = Gravity.CENTER;
                    dialogWindow.setAttributes(attributes);
                    DisplayMetrics displayMetrics = dialogContext.getResources().getDisplayMetrics();
                    int horizontalMargin = DialogStyleUtil.dp(dialogContext, 14.0f);
                    int verticalMargin = DialogStyleUtil.dp(dialogContext, 34.0f);
                    // Width is the screen width less 14 dp margins on each side, capped at 560 dp,
                    // and never below 300 dp; height likewise uses 34 dp margins, a 760 dp cap and
                    // a 460 dp floor, but never exceeds the screen height.
                    int dialogWidth = Math.min(displayMetrics.widthPixels - (horizontalMargin * 2), DialogStyleUtil.dp(dialogContext, 560.0f));
                    int dialogHeight = Math.min(displayMetrics.heightPixels - (verticalMargin * 2), DialogStyleUtil.dp(dialogContext, 760.0f));
                    // At density 3 on a 1080 by 2340 pixel screen, the width is min(1080-84, 1680)
                    // = 996, above the 900 floor. The height is min(2340-204, 2280) = 2136, above
                    // the 1380 floor and within the screen.
                    dialogWindow.setLayout(Math.max(DialogStyleUtil.dp(dialogContext, 300.0f), dialogWidth), Math.min(displayMetrics.heightPixels, Math.max(DialogStyleUtil.dp(dialogContext, 460.0f), dialogHeight)));
                    View content = dialogWindow.findViewById(android.R.id.content);
                    if (content instanceof ViewGroup) {
                        ViewGroup contentGroup = (ViewGroup) content;
                        // The first child of the content frame is styled; an empty frame leaves
                        // content itself as the target and skips the background, elevation and
                        // padding.
                        View child = contentGroup.getChildCount() > 0 ? contentGroup.getChildAt(0) : contentGroup;
                        if (child != contentGroup) {
                            child.setBackground(DialogStyleUtil.roundedDrawable(Color.WHITE, DialogStyleUtil.dp(dialogContext, 24.0f), 0, 0));
                            child.setElevation(DialogStyleUtil.dp(dialogContext, 10.0f));
                            // Padding is raised to at least 14 dp horizontally and 12 dp
                            // vertically, while larger existing padding is kept.
                            child.setPadding(Math.max(child.getPaddingLeft(), DialogStyleUtil.dp(dialogContext, 14.0f)), Math.max(child.getPaddingTop(), DialogStyleUtil.dp(dialogContext, 12.0f)), Math.max(child.getPaddingRight(), DialogStyleUtil.dp(dialogContext, 14.0f)), Math.max(child.getPaddingBottom(), DialogStyleUtil.dp(dialogContext, 12.0f)));
                        }
                        DialogStyleUtil.applyContentStyle(dialogContext, child, false);
                        return;
                    }
                    return;
                }
                return;
            case 23:
                ((CropView) target).fitBitmap();
                return;
            case 24:
                LifecycleCounter lifecycleCounter = (LifecycleCounter) target;
                LifecycleRegistry registry = lifecycleCounter.registry;
                // ON_PAUSE is sent once no counted activity is resumed, and pauseSent records that
                // it went out.
                if (lifecycleCounter.resumedCounter == 0) {
                    lifecycleCounter.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP follows only after a pause was sent and no counted activity is started,
                // so stop never precedes pause.
                if (lifecycleCounter.startedCounter == 0 && lifecycleCounter.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleCounter.stopSent = true;
                    return;
                }
                return;
            case 25:
                saveTopicQueue();
                return;
            case 26:
                SideSheetHolder sideSheetHolder = (SideSheetHolder) target;
                // Clearing the flag allows another settling step to be posted.
                sideSheetHolder.settlingPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHolder.behavior;
                DragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                // While the drag helper is still settling, the sheet keeps moving toward the
                // target state. Otherwise a sheet still in state 2 is set to that target.
                if (!(dragHelper != null && dragHelper.continueSettling())) {
                    if (sideSheetBehavior.getState() == 2) {
                        sideSheetBehavior.setState(sideSheetHolder.targetState);
                        return;
                    }
                    return;
                }
                sideSheetHolder.continueSettlingToState(sideSheetHolder.targetState);
                return;
            case 27:
                SplashActivity splashActivity = (SplashActivity) target;
                // Acts only if the splash has not navigated yet and is still alive.
                if (!splashActivity.navigated && !splashActivity.isFinishing() && !splashActivity.isDestroyed()) {
                    Call splashTimer = splashActivity.splashTimer;
                    if (splashTimer != null) {
                        // Both outstanding calls are cancelled before moving on, so neither
                        // completes afterwards.
                        splashTimer.cancel();
                    }
                    Call fallbackTimer = splashActivity.fallbackTimer;
                    if (fallbackTimer != null) {
                        fallbackTimer.cancel();
                    }
                    splashActivity.openNextScreen();
                    return;
                }
                return;
            case 28:
                StaticStickerEditorProActivity staticStickerEditorProActivity = (StaticStickerEditorProActivity) target;
                // The result is set to cancelled only when launched for a result, before finishing.
                if (staticStickerEditorProActivity.productionMode) {
                    staticStickerEditorProActivity.setResult(Activity.RESULT_CANCELED);
                }
                staticStickerEditorProActivity.finish();
                return;
            default:
                // Reached for every kind not listed above, including negative ones.
                StickerPackAdapter stickerPackAdapter = (StickerPackAdapter) target;
                stickerPackAdapter.adLoading = false;
                stickerPackAdapter.traceEvent(stickerPackAdapter.currentTraceId, "ADS_ALLOWED_CALLBACK", stickerPackAdapter.describeActivity());
                Activity hostActivity = stickerPackAdapter.activity;
                // An activity that is missing, finishing or destroyed aborts the interstitial load
                // and is traced instead.
                if (hostActivity == null || hostActivity.isFinishing() || stickerPackAdapter.activity.isDestroyed()) {
                    stickerPackAdapter.traceEvent(stickerPackAdapter.currentTraceId, "LOAD_ABORTED_ACTIVITY_INVALID", stickerPackAdapter.describeActivity());
                    return;
                } else {
                    stickerPackAdapter.loadInterstitial();
                    return;
                }
        }
    }
}
