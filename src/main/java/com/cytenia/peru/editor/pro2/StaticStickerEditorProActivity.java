/*
 * Runs a full-screen sticker editor whose entire view tree is built in code in onCreate: a top
 * bar, a SceneEditorView workspace, a tool bar whose tabs open bottom panels inside
 * sheetContainer, a floating text-size bar and a loading overlay. Each recorded change goes
 * through pushHistory, which keeps bounded undo and redo stacks of Scene copies and queues a draft
 * save on the single-thread worker. The same worker also runs image and draft loads and exports.
 * Long operations take an id from beginLoading and count only while that id is still
 * activeRequestId. In production mode, started by launchProduction or resumeProduction, a
 * SharedPreferences bridge records the pending request so the caller can resume it, and
 * writeProductionOutput writes the resulting PNG into the cache.
 */
package com.cytenia.peru.editor.pro2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.UploadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import unnamed.StrokeWidthSeekListener;
import unnamed.ColorResolver;
import unnamed.TouchConsumer;
import unnamed.StickerTextEditorDialog;
import unnamed.DialogParams;
import unnamed.TabClickListener;
import unnamed.StickerTabView;
import unnamed.LayoutChangeListener;
import unnamed.ConfirmDialog;
import unnamed.DialogBuilder;
import unnamed.PickResultCallback;
import unnamed.ViewFactory;
import unnamed.SaveDraftTask;
import unnamed.LoadImageTask;
import retrofit2.Call;
import unnamed.PackStorage;
import unnamed.EditorListener;
import unnamed.LoadDraftTask;
import unnamed.SceneEditorView;
import unnamed.DialogDismissListener;
import unnamed.DialogHolder;
import unnamed.IconButton2;
import unnamed.PickImageContract;
import unnamed.EditorCallback;
import unnamed.ButtonClickListener;
import unnamed.CropController;
import unnamed.ContractChecks;
import unnamed.EditorActionListener;
import unnamed.ImageActionListener;
import unnamed.LayerThumbView;
import unnamed.LayerActionListener;
import unnamed.EmojiLayer;
import unnamed.ExportImageTask;
import unnamed.BaseImageLayer;
import unnamed.Layer;
import unnamed.LayoutPostTask;
import unnamed.TextLayer;
import unnamed.SeekBarChangeAdapter;
import unnamed.Scene;

/**
 * Registered as the scene view's EditorListener in onCreate, so the view reports its events back
 * to this activity.
 */
public final class StaticStickerEditorProActivity extends AppCompatActivity implements EditorListener {
    public static final int INITIAL_MODE;
    /**
     * Values stored in elementsTab. showElementsPanel uses them to pick the highlighted tab and to
     * build a strip of either plain image layers or internal stickers.
     */
    private static final int ELEMENTS_TAB_IMAGE = 0;
    private static final int ELEMENTS_TAB_STICKERS = 1;

    static {
        INITIAL_MODE = 0;
    }

    /**
     * Read from the launching intent in onCreate. When true, the image tool asks before choosing a
     * new image, and leaving with an empty scene also clears the bridge and returns
     * RESULT_CANCELED.
     */
    public boolean productionMode = false;

    public FrameLayout rootLayout;
    public FrameLayout contentLayout;
    /**
     * Holds whichever panel is open. showPanel sets it to fill the content, while showImagePanel
     * sizes it to the panel and pins it to the bottom, so each must set its layout params every
     * time it opens.
     */
    public FrameLayout sheetContainer;
    public SceneEditorView sceneView;
    public TextView emptySubtitleView;
    /**
     * Added to contentLayout after every other child, so it draws on top; it is clickable and
     * focusable, so taps on it do not reach the views beneath while loading.
     */
    public FrameLayout loadingOverlay;
    public TextView loadingText;
    public LinearLayout toolBar;
    /**
     * panelLayout, panelHeight and panelOverlay describe the open panel: the requested, unclamped
     * height, and whether it came from showPanel (true) or showImagePanel (false). hidePanel
     * resets all three.
     */
    public LinearLayout panelLayout;
    public int panelHeight;
    public boolean panelOverlay;
    public StickerTabView imageTool;
    public StickerTabView textTool;
    public StickerTabView emojiTool;
    public StickerTabView elementsTool;
    public StickerTabView layersTool;
    public IconButton2 undoButton;
    public IconButton2 redoButton;

    /**
     * A single thread, so loads, draft saves and exports run one at a time in the order they are
     * submitted. onDestroy shuts it down; after that, execute throws RejectedExecutionException,
     * which saveDraftAsync and exportImageAsync catch.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Both stacks hold Scene copies with the newest at the head. The bottom entry of undoStack is
     * the baseline that resetHistory pushes, so undo has something to return to only while the
     * stack holds more than one entry.
     */
    public final ArrayDeque<Scene> undoStack = new ArrayDeque<>();
    public final ArrayDeque<Scene> redoStack = new ArrayDeque<>();
    /**
     * The scene the view draws and every panel reads from; applyScene replaces it as a whole.
     */
    public Scene currentScene = new Scene();

    /**
     * Floating quick-size card. refreshSelectionUi shows it only while a TextLayer is selected;
     * textSizeBar's progress maps to text size minus 18.
     */
    public LinearLayout textSizePanel;
    public SeekBar textSizeBar;
    /**
     * refreshSelectionUi resets these to null and NaN whenever no text layer is selected; NaN
     * means no scale has been recorded.
     */
    public String lastTextValue;
    public float lastTextScale = Float.NaN;
    /**
     * Kept across openings of the elements panel, so it reopens on the last tab chosen.
     */
    public int elementsTab = ELEMENTS_TAB_IMAGE;
    public boolean restoreState = false;

    /**
     * Registered in onCreate. Their results go to PickResultCallback instances indexed 0, 1 and 2,
     * the third using PickImageContract(4) instead of (1).
     */
    public ActivityResultLauncher imagePickLauncher;
    public ActivityResultLauncher stickerPickLauncher;
    public ActivityResultLauncher documentPickLauncher;
    /**
     * Both are torn down in onDestroy, which casts exportHolder's dialog to ConfirmDialog.
     */
    public CropController dialog;
    public DialogHolder exportHolder;

    /**
     * The bridge file: KEY_PENDING and KEY_REQUEST_CODE are written by launchProduction and read
     * by hasPendingProduction, while the two extras carry the mode and input path to onCreate.
     */
    private static final String PRODUCTION_PREFS = "pro2_production_bridge";
    private static final String KEY_PENDING = "pending";
    private static final String KEY_REQUEST_CODE = "request_code";
    private static final String EXTRA_PRODUCTION_MODE = "pro2_production_mode";
    private static final String EXTRA_INPUT_PATH = "pro2_production_input_path";
    /** The production result: the path of the exported PNG. */
    public static final String EXTRA_RESULT_PATH = "pro2_production_result_path";

    /**
     * Returns without doing anything for a null or blank path or a negative request code; a
     * negative code is also what hasPendingProduction treats as no pending request.
     */
    public static void launchProduction(UploadActivity activity, String inputPath, int requestCode) {
        if (inputPath == null || inputPath.trim().isEmpty() || requestCode < 0) return;
        // Empezar una edición limpia: se descarta cualquier borrador Pro2 anterior.
        PackStorage.clearDraft(activity);
        SharedPreferences prefs = activity.getSharedPreferences(PRODUCTION_PREFS, MODE_PRIVATE);
        // commit writes synchronously, so the pending flag and code are stored before the editor
        // is started and can be read back if the caller is recreated.
        prefs.edit().putBoolean(KEY_PENDING, true).putInt(KEY_REQUEST_CODE, requestCode).commit();
        Intent intent = new Intent(activity, StaticStickerEditorProActivity.class);
        intent.putExtra(EXTRA_PRODUCTION_MODE, true);
        intent.putExtra(EXTRA_INPUT_PATH, inputPath);
        // The request code is both stored in the bridge and used for the result, so the caller can
        // match a resumed session with the same code.
        activity.startActivityForResult(intent, requestCode);
    }

    /** Starts the editor on the production draft left pending (see hasPendingProduction). */
    public static void resumeProduction(UploadActivity activity, int requestCode) {
        Intent intent = new Intent(activity, StaticStickerEditorProActivity.class);
        intent.putExtra(EXTRA_PRODUCTION_MODE, true);
        // Checked only in onCreate, which loads the stored draft, or clears the bridge and cancels
        // if no draft exists.
        intent.putExtra("pro2_resume_production_draft", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Clears every key in the bridge file rather than single entries; a null context is ignored.
     */
    public static void clearProductionBridge(Context context) {
        if (context == null) return;
        // commit makes the removal synchronous, so a following hasPendingProduction call sees the
        // cleared state.
        context.getSharedPreferences(PRODUCTION_PREFS, MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * True only when the pending flag is set, the stored code is zero or more (it defaults to -1),
     * and PackStorage still reports a draft.
     */
    public static boolean hasPendingProduction(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PRODUCTION_PREFS, MODE_PRIVATE);
        boolean pending = prefs.getBoolean(KEY_PENDING, false);
        int code = prefs.getInt(KEY_REQUEST_CODE, -1);
        if (!pending || code < 0) return false;
        // Si quedaron flags pero ya no existe el borrador Pro2, se limpian.
        if (!PackStorage.hasDraft(context)) {
            // Besides answering false, this call changes state: the stale flags are removed so
            // later checks take the fast path.
            clearProductionBridge(context);
            return false;
        }
        return true;
    }

    /**
     * Best-effort delete: null or empty paths are ignored, and both the result and any exception
     * are discarded.
     */
    public static void deleteFileQuietly(String path) {
        if (path != null && !path.isEmpty()) {
            try {
                new File(path).delete();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Incremented only by beginLoading, which is called on the UI thread from onCreate; each new
     * id supersedes the previous one.
     */
    public long loadRequestCounter = 0L;
    /**
     * Zero means nothing is loading. It is volatile so a read on another thread sees the latest
     * write. onBackPressed, confirmExit, onImageToolClicked and isRequestActive all check it.
     */
    public volatile long activeRequestId = 0L;
    /**
     * When set, onPause and saveDraftAsync skip writing a draft.
     */
    public volatile boolean isClosing = false;

    // Solo borra temporales propios de la caché.
    public final void deleteTempFiles(String path) {
        try {
            if (path == null || path.trim().isEmpty()) return;
            File file = new File(path);
            if (!file.exists() || !file.isFile()) return;

            File cache = getCacheDir();
            File parent = file.getParentFile();
            if (parent == null) return;

            String name = file.getName();

            // Returns here even when the name does not match, so a file in the cache root is never
            // checked against the v2_prepare rule.
            if (parent.equals(cache)) {
                boolean allowed = name.startsWith("creative_input_") || name.startsWith("cutout_tmp");
                if (allowed && name.endsWith(".png")) {
                    // Temporal de entrada/corte.
                    file.delete();
                }
                return;
            }

            File prepareDir = new File(cache, "v2_prepare");
            if (parent.equals(prepareDir) && name.startsWith("prepared_") && name.endsWith(".png")) {
                // Temporal preparado.
                file.delete();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Each call returns a fresh id (1, 2, 3…) and makes it the active one, so any earlier request
     * is considered abandoned. The returned id is handed to the worker task.
     */
    public final long beginLoading(int messageRes) {
        loadRequestCounter++;
        activeRequestId = loadRequestCounter;
        loadingText.setText(messageRes);
        loadingOverlay.setVisibility(View.VISIBLE);
        return loadRequestCounter;
    }

    /**
     * Hides the overlay only for the current id. For example, after ids 1 and 2 were issued,
     * endLoading(1) does nothing and the overlay stays until endLoading(2).
     */
    public final void endLoading(long requestId) {
        if (activeRequestId != requestId) return;
        activeRequestId = 0L;
        loadingOverlay.setVisibility(View.GONE);
    }

    /**
     * False for id 0, for an id a later beginLoading has replaced, and once the activity is
     * finishing or destroyed. onDestroy zeroes activeRequestId, so every id fails this check after
     * it.
     */
    public final boolean isRequestActive(long requestId) {
        return requestId != 0L && activeRequestId == requestId && !isFinishing() && !isDestroyed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX requires these registrations before the activity is started, which is why they
        // come first in onCreate.
        imagePickLauncher = registerForActivityResult(new PickImageContract(1), new PickResultCallback(this, 0));
        stickerPickLauncher = registerForActivityResult(new PickImageContract(1), new PickResultCallback(this, 1));
        documentPickLauncher = registerForActivityResult(new PickImageContract(4), new PickResultCallback(this, 2));

        // rootLayout holds only contentLayout; applySystemBarInsets later receives both, and
        // everything else hangs under contentLayout.
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(0xFFF1F2F4);

        contentLayout = new FrameLayout(this);
        rootLayout.addView(contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Vertical column: fixed top bar, workspace taking all remaining height (weight 1), then
        // the fixed 80 dp tool area.
        LinearLayout main = new LinearLayout(this);
        main.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(main, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Top bar: close button, a title column that takes the free width, then undo, redo and
        // export buttons. undo and redo are kept in fields so updateUndoRedoState can enable and
        // dim them.
        LinearLayout top = ViewFactory.createRow(this);
        top.setBackgroundColor(Color.WHITE);
        top.setPadding(ViewFactory.dp(this, 8), 0, ViewFactory.dp(this, 8), 0);
        top.setElevation(ViewFactory.dp(this, 1));
        top.addView(createIconButton(9, 0xFF17181A, new ButtonClickListener(this, 6)), new LinearLayout.LayoutParams(ViewFactory.dp(this, 44), ViewFactory.dp(this, 44)));
        LinearLayout titleColumn = new LinearLayout(this);
        titleColumn.setOrientation(LinearLayout.VERTICAL);
        titleColumn.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = ViewFactory.createText(this, getString(R.string.pro2_editor_title), 17, 0xFF17181A, true);
        TextView subtitle = ViewFactory.createText(this, getString(R.string.pro2_workspace_subtitle), 10.5f, 0xFF73777D, false);
        titleColumn.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewFactory.dp(this, 24)));
        titleColumn.addView(subtitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewFactory.dp(this, 18)));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        titleParams.leftMargin = ViewFactory.dp(this, 6);
        top.addView(titleColumn, titleParams);
        undoButton = createIconButton(6, 0xFF17181A, new ButtonClickListener(this, 7));
        redoButton = createIconButton(7, 0xFF17181A, new ButtonClickListener(this, 8));
        IconButton2 export = createIconButton(8, 0xFFD6001C, new ButtonClickListener(this, 9));
        top.addView(undoButton, new LinearLayout.LayoutParams(ViewFactory.dp(this, 40), ViewFactory.dp(this, 40)));
        top.addView(redoButton, new LinearLayout.LayoutParams(ViewFactory.dp(this, 40), ViewFactory.dp(this, 40)));
        top.addView(export, new LinearLayout.LayoutParams(ViewFactory.dp(this, 44), ViewFactory.dp(this, 44)));
        main.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 62)));

        // Workspace stacks the scene view under a centered empty-state card.
        FrameLayout workspace = new FrameLayout(this);
        workspace.setBackgroundColor(0xFFEFF0F2);
        sceneView = new SceneEditorView(this);
        workspace.addView(sceneView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // refreshSelectionUi reaches this card through emptySubtitleView's parent and shows it
        // only while the scene has no layers.
        LinearLayout emptyCard = new LinearLayout(this);
        emptyCard.setOrientation(LinearLayout.VERTICAL);
        emptyCard.setGravity(Gravity.CENTER);
        emptyCard.setPadding(ViewFactory.dp(this, 22), ViewFactory.dp(this, 16), ViewFactory.dp(this, 22), ViewFactory.dp(this, 16));
        emptyCard.setBackground(ViewFactory.roundedBackground(this, 0xF7FFFFFF, 18));
        emptyCard.setElevation(ViewFactory.dp(this, 2));
        TextView emptyTitle = ViewFactory.createText(this, getString(R.string.pro2_empty_title), 15, 0xFF17181A, true);
        emptyTitle.setGravity(Gravity.CENTER);
        emptyCard.addView(emptyTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewFactory.dp(this, 26)));
        emptySubtitleView = ViewFactory.createText(this, getString(R.string.pro2_empty_subtitle), 12.5f, 0xFF73777D, false);
        emptySubtitleView.setGravity(Gravity.CENTER);
        emptySubtitleView.setMaxWidth(ViewFactory.dp(this, 260));
        emptyCard.addView(emptySubtitleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        emptyParams.leftMargin = ViewFactory.dp(this, 18);
        emptyParams.rightMargin = ViewFactory.dp(this, 18);
        workspace.addView(emptyCard, emptyParams);
        emptyCard.setTranslationY(-ViewFactory.dp(this, 14));
        emptyCard.setTag("pro2_empty_card");
        // Height 0 with weight 1 lets the workspace absorb whatever the bars leave.
        main.addView(workspace, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // Five tool tabs in a rounded bar; selectTool highlights one of them at a time.
        FrameLayout toolArea = new FrameLayout(this);
        toolArea.setBackgroundColor(0xFFF1F2F4);
        toolBar = ViewFactory.createRow(this);
        toolBar.setBackground(ViewFactory.roundedBackground(this, Color.WHITE, 20));
        toolBar.setPadding(ViewFactory.dp(this, 5), ViewFactory.dp(this, 3), ViewFactory.dp(this, 5), ViewFactory.dp(this, 3));
        imageTool = createToolTab(1, R.string.pro2_tool_image, new ButtonClickListener(this, 0));
        textTool = createToolTab(2, R.string.pro2_tool_text, new ButtonClickListener(this, 1));
        emojiTool = createToolTab(3, R.string.pro2_tool_emoji, new ButtonClickListener(this, 2));
        elementsTool = createToolTab(12, R.string.pro2_tool_elements, new ButtonClickListener(this, 3));
        layersTool = createToolTab(5, R.string.pro2_tool_layers, new ButtonClickListener(this, 4));
        ViewFactory.addToolTab(toolBar, imageTool);
        ViewFactory.addToolTab(toolBar, textTool);
        ViewFactory.addToolTab(toolBar, emojiTool);
        ViewFactory.addToolTab(toolBar, elementsTool);
        ViewFactory.addToolTab(toolBar, layersTool);
        toolBar.setElevation(ViewFactory.dp(this, 6));
        FrameLayout.LayoutParams toolParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 68), Gravity.CENTER);
        toolParams.leftMargin = ViewFactory.dp(this, 10);
        toolParams.rightMargin = ViewFactory.dp(this, 10);
        toolParams.topMargin = ViewFactory.dp(this, 5);
        toolParams.bottomMargin = ViewFactory.dp(this, 7);
        toolArea.addView(toolBar, toolParams);
        main.addView(toolArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 80)));

        // Quick text-size card floating over the content, with an 84 dp bottom margin that places
        // it above the 80 dp tool area.
        LinearLayout qsize = new LinearLayout(this);
        qsize.setOrientation(LinearLayout.VERTICAL);
        qsize.setPadding(ViewFactory.dp(this, 12), ViewFactory.dp(this, 5), ViewFactory.dp(this, 12), ViewFactory.dp(this, 4));
        qsize.setBackground(ViewFactory.borderedBackground(0xFFFFFFFF, 0xFFE7E9ED, 14, 1f, this));
        qsize.setElevation(ViewFactory.dp(this, 2));
        qsize.setClickable(true);
        LinearLayout qheader = ViewFactory.createRow(this);
        qheader.setGravity(Gravity.CENTER_VERTICAL);
        TextView qlabel = ViewFactory.createText(this, getString(R.string.pro2_text_quick_size), 12.8f, 0xFF17181A, true);
        qheader.addView(qlabel, new LinearLayout.LayoutParams(0, ViewFactory.dp(this, 26), 1));
        TextView fullEdit = ViewFactory.createText(this, getString(R.string.pro2_text_quick_edit), 11.5f, 0xFFD6001C, true);
        fullEdit.setGravity(Gravity.CENTER);
        fullEdit.setBackground(ViewFactory.roundedBackground(this, 0xFFFFEEF1, 12));
        fullEdit.setOnClickListener(new ButtonClickListener(this, 5));
        qheader.addView(fullEdit, new LinearLayout.LayoutParams(ViewFactory.dp(this, 94), ViewFactory.dp(this, 26)));
        qsize.addView(qheader, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 27)));
        textSizeBar = new SeekBar(this);
        // Range 0–162 covers text sizes 18–180: refreshSelectionUi sets progress to size − 18, so
        // a size of 40 shows as progress 22.
        textSizeBar.setMax(162);
        textSizeBar.setProgressTintList(ColorStateList.valueOf(0xFFD6001C));
        textSizeBar.setThumbTintList(ColorStateList.valueOf(0xFFD6001C));
        textSizeBar.setProgressBackgroundTintList(ColorStateList.valueOf(0xFFE2E3E7));
        textSizeBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter(4, this));
        qsize.addView(textSizeBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 31)));
        // post runs the task on the UI thread after the card is attached, when its size is known.
        qsize.post(new LayoutPostTask(5, this, qsize));
        textSizePanel = qsize;
        textSizePanel.setVisibility(View.GONE);
        FrameLayout.LayoutParams qParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 68), Gravity.BOTTOM);
        qParams.leftMargin = ViewFactory.dp(this, 10);
        qParams.rightMargin = ViewFactory.dp(this, 10);
        qParams.bottomMargin = ViewFactory.dp(this, 84);
        // Added after the main column, so it draws above the workspace.
        contentLayout.addView(textSizePanel, qParams);

        // Added after the quick-size card and before the loading overlay, so an open panel covers
        // the card but not the overlay.
        sheetContainer = new FrameLayout(this);
        sheetContainer.setVisibility(View.GONE);
        contentLayout.addView(sheetContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        loadingOverlay = new FrameLayout(this);
        loadingOverlay.setBackgroundColor(0x77000000);
        loadingOverlay.setClickable(true);
        loadingOverlay.setFocusable(true);
        loadingOverlay.setOnTouchListener(new TouchConsumer(1));
        LinearLayout loadingCard = new LinearLayout(this);
        loadingCard.setOrientation(LinearLayout.HORIZONTAL);
        loadingCard.setGravity(Gravity.CENTER_VERTICAL);
        loadingCard.setPadding(ViewFactory.dp(this, 18), ViewFactory.dp(this, 14), ViewFactory.dp(this, 18), ViewFactory.dp(this, 14));
        loadingCard.setBackground(ViewFactory.roundedBackground(this, Color.WHITE, 14));
        ProgressBar progress = new ProgressBar(this);
        loadingCard.addView(progress, new LinearLayout.LayoutParams(ViewFactory.dp(this, 34), ViewFactory.dp(this, 34)));
        loadingText = ViewFactory.createText(this, getString(R.string.pro2_loading), 14, 0xFF17181A, true);
        LinearLayout.LayoutParams loadingTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewFactory.dp(this, 42));
        loadingTextParams.leftMargin = ViewFactory.dp(this, 12);
        loadingCard.addView(loadingText, loadingTextParams);
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingOverlay.addView(loadingCard, loadingParams);
        loadingOverlay.setVisibility(View.GONE);
        contentLayout.addView(loadingOverlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Runs on each layout change of the content area, whose height clampPanelHeight depends
        // on.
        contentLayout.addOnLayoutChangeListener(new LayoutChangeListener(6, this));
        int notchColor = ColorResolver.getColor(this, R.color.colorPrimaryDark);
        // Both system bars use the primary dark color.
        ViewFactory.applySystemBarInsets(getWindow(), rootLayout, contentLayout, notchColor, notchColor);
        setContentView(rootLayout);
        // The view, listener and history baseline are set up before any load is queued, so a later
        // applyScene replaces a consistent initial state.
        sceneView.setScene(currentScene);
        sceneView.setListener(this);
        // Pushes the empty scene as the baseline entry, which leaves undo disabled.
        resetHistory();
        refreshSelectionUi();

        // Production mode is decided only here, after the UI exists, since both branches may show
        // the loading overlay or finish.
        productionMode = getIntent().getBooleanExtra(EXTRA_PRODUCTION_MODE, false);
        if (productionMode) {
            // Resume path: load the stored draft in the background, or cancel and close if it has
            // disappeared since the caller checked.
            if (getIntent().getBooleanExtra("pro2_resume_production_draft", false)) {
                if (PackStorage.hasDraft(this)) {
                    long requestId = beginLoading(R.string.pro2_draft_loading);
                    worker.execute(new LoadDraftTask(this, requestId, 6));
                } else {
                    // El borrador de producción ya no existe: limpiar el puente.
                    clearProductionBridge(this);
                    setResult(RESULT_CANCELED);
                    finish();
                }
                return;
            }
            // A new production session needs a non-blank input path; otherwise the bridge is
            // cleared and the caller gets RESULT_CANCELED.
            String inputPath = getIntent().getStringExtra(EXTRA_INPUT_PATH);
            if (inputPath == null || inputPath.trim().isEmpty()) {
                // Solicitud Pro2 inválida: limpiar el puente.
                clearProductionBridge(this);
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            if (inputPath.trim().isEmpty() || activeRequestId != 0L) {
                clearProductionBridge(this);
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            // The loading id is passed to LoadImageTask so its completion can be matched against
            // activeRequestId.
            long requestId = beginLoading(R.string.pro2_loading_image);
            worker.execute(new LoadImageTask(this, inputPath, requestId, 0));
            return;
        }

        // Normal mode only: an existing draft triggers a prompt whose buttons go to
        // EditorActionListener with indexes 0 and 1.
        if (PackStorage.hasDraft(this)) {
            DialogBuilder b = new DialogBuilder(this);
            b.setTitle(R.string.pro2_draft_title);
            b.setMessage(R.string.pro2_draft_message);
            b.setPositiveButton(R.string.pro2_draft_continue, new EditorActionListener(this, 0));
            b.setNegativeButton(R.string.pro2_draft_new, new EditorActionListener(this, 1));
            ((DialogParams) b.params).cancelable = false;
            b.show();
        }
    }

    @Override
    public final void onDestroy() {
        // Zeroing the id makes isRequestActive fail for every in-flight load or export, so a late
        // result is not applied or exported.
        activeRequestId = 0L;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Every step on the export dialog is wrapped in try blocks, so a failure in one (a cast,
        // cancel or dismiss) does not keep the activity from finishing its destroy.
        if (exportHolder != null) {
            try {
                ConfirmDialog confirmDialog = (ConfirmDialog) exportHolder.dialog;
                confirmDialog.destroyed = true;
                // Cancels the dialog's in-flight Retrofit call so its callback does not arrive
                // after the dialog is gone.
                Call timer = confirmDialog.currentRequest;
                if (timer != null) {
                    try {
                        timer.cancel();
                    } catch (Throwable ignored) {
                    }
                    confirmDialog.currentRequest = null;
                }
                confirmDialog.loading = false;
                try {
                    confirmDialog.dismiss();
                } catch (Throwable ignored) {
                }
                // Clears the dialog's lists so the holder releases their contents.
                confirmDialog.stickers.clear();
                confirmDialog.seenIds.clear();
            } catch (Throwable ignored) {
            }
            exportHolder = null;
        }
        super.onDestroy();
        // shutdown lets already queued tasks (such as a draft save from onPause) finish but
        // refuses new ones.
        worker.shutdown();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (!isFinishing() && !isClosing) saveDraftAsync();
    }

    @Override
    public final void onBackPressed() {
        if (activeRequestId != 0L) return;
        if (sheetContainer != null && sheetContainer.getVisibility() == View.VISIBLE) {
            hidePanel();
            return;
        }
        confirmExit();
    }

    /**
     * Does nothing while a request is active, so the user cannot leave in the middle of a load.
     */
    public final void confirmExit() {
        if (activeRequestId != 0L) return;
        hidePanel();
        // A scene with no layers and background 0 counts as empty: the draft is deleted and the
        // activity closes without asking. Otherwise a confirmation dialog appears, and its confirm
        // button goes to EditorActionListener index 3.
        if (currentScene.layers.isEmpty() && currentScene.background == 0) {
            PackStorage.clearDraft(this);
            if (productionMode) { clearProductionBridge(this); setResult(RESULT_CANCELED); }
            finish();
            return;
        }
        DialogBuilder b = new DialogBuilder(this);
        b.setTitle(R.string.pro2_exit_title);
        b.setMessage(R.string.pro2_exit_message);
        b.setPositiveButton(R.string.pro2_exit_confirm, new EditorActionListener(this, 3));
        b.setNegativeButton(R.string.pro2_cancel, null);
        b.show();
    }

    // Limita la altura del panel al espacio libre sobre la barra de herramientas.
    public final int clampPanelHeight(int requestedHeightPx) {
        // Before the first layout the height is 0, so the requested height is returned unchanged.
        if (contentLayout != null) {
            int available = contentLayout.getHeight() - contentLayout.getPaddingTop() - contentLayout.getPaddingBottom();
            if (available > 0) {
                // Room left after taking off the 84 dp tool-bar margin and a 12 dp gap. With dp at
                // scale 1: available 500 and request 438 give space 404 and result 404; available
                // 150 gives space 54, so the 96 floor wins and the result is 96.
                int totalPanelSpace = available - ViewFactory.dp(this, 84) - ViewFactory.dp(this, 12);
                int preferredFixedHeight = Math.min(requestedHeightPx, ViewFactory.dp(this, 96));
                // The result never exceeds the request, and never falls below min(request, 96 dp),
                // even if it overlaps the top bar.
                return Math.min(requestedHeightPx, Math.max(preferredFixedHeight, totalPanelSpace));
            }
        }
        return requestedHeightPx;
    }

    /**
     * Sizes an image layer for a target box. It shrinks the longest side to targetSize but never
     * enlarges at this step, and keeps each side at least 24. A null bitmap leaves the layer
     * untouched.
     */
    public static void fitLayerSize(BaseImageLayer layer, float targetSize) {
        if (layer.bitmap == null) return;
        float bw = layer.bitmap.getWidth();
        float bh = layer.bitmap.getHeight();
        // Example with target 400: a 1000×500 bitmap gives fit 0.4 and a 400×200 layer; a 100×50
        // bitmap gives fit 1 and stays 100×50 here.
        float fit = Math.min(1f, targetSize / Math.max(1f, Math.max(bw, bh)));
        layer.width = Math.max(24f, bw * fit);
        layer.height = Math.max(24f, bh * fit);
        float largest = Math.max(layer.width, layer.height);
        // Very small results are raised so the longest side reaches 55 % of the target: the 100×50
        // case becomes 220×110 (factor 2.2).
        if (largest < targetSize * 0.55f) {
            float up = (targetSize * 0.55f) / Math.max(layer.width, layer.height);
            layer.width *= up;
            layer.height *= up;
        }
    }

    /**
     * After a scene is restored, copies the source layer's file path into the matching layer (same
     * id), but only when both still share the same Bitmap instance and the restored path is empty
     * or no longer a file. A null scene or a layer of another type is ignored.
     */
    public static void restoreMissingPath(Scene restoredScene, BaseImageLayer sourceLayer) {
        if (restoredScene == null) return;
        Layer l = restoredScene.findLayer(sourceLayer.id);
        if (l instanceof BaseImageLayer) {
            BaseImageLayer img = (BaseImageLayer) l;
            if (img.bitmap == sourceLayer.bitmap) {
                if (img.filePath == null || img.filePath.isEmpty() || !new File(img.filePath).isFile()) img.filePath = sourceLayer.filePath;
            }
        }
    }

    /**
     * Internal stickers are told apart only by this sourceKey prefix; a null key counts as a plain
     * image.
     */
    public static boolean isInternalSticker(BaseImageLayer image) {
        return image.sourceKey != null && image.sourceKey.startsWith("internal-sticker:");
    }

    /**
     * Writes the bitmap as a lossless PNG with a millisecond timestamp in the name. On failure it
     * calls ContractChecks.fail and returns null, or throws IllegalStateException if compression
     * fails.
     */
    public final String saveToGallery(Bitmap bitmap) throws IOException {
        String fileName = "sticker_pro2_" + System.currentTimeMillis() + ".png";
        // On API 29 and later the image goes through MediaStore into a subfolder of Pictures, and
        // the method returns a display path string built from the folder and file name rather than
        // a file-system path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", "image/png");
            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/StickersPeruPro2");
            // is_pending hides the entry from other apps until the bytes are written; the update
            // below clears it.
            values.put("is_pending", 1);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream stream = getContentResolver().openOutputStream(uri)) {
                    if (stream == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                        throw new IllegalStateException("compress");
                    }
                }
                values.clear();
                values.put("is_pending", 0);
                getContentResolver().update(uri, values, null, null);
                return "Im\u00e1genes/StickersPeruPro2/".concat(fileName);
            }
            ContractChecks.fail("media_store");
            return null;
        }
        // Below API 29 the file goes into the app-specific external Pictures folder, and the
        // absolute path is returned.
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "StickersPeruPro2");
        if (!dir.exists() && !dir.mkdirs()) {
            ContractChecks.fail("dir");
            return null;
        }
        File output = new File(dir, fileName);
        try (FileOutputStream stream = new FileOutputStream(output)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                throw new IllegalStateException("compress");
            }
        }
        return output.getAbsolutePath();
    }

    /**
     * Writes the production result into a folder under the cache with a timestamped name and
     * returns its absolute path. A null or recycled bitmap, a folder that cannot be created, or an
     * empty file all go to ContractChecks.fail and return null.
     */
    public final String writeProductionOutput(Bitmap bitmap) throws IOException {
        if (bitmap != null && !bitmap.isRecycled()) {
            File dir = new File(getCacheDir(), "pro2_production_output");
            if (!dir.exists() && !dir.mkdirs()) {
                ContractChecks.fail("dir");
                return null;
            }
            File output = new File(dir, "sticker_pro2_result_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream stream = new FileOutputStream(output)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IllegalStateException("compress");
                }
                // flush and sync push the bytes to storage before the stream closes, so the caller
                // can read a complete file at the returned path.
                stream.flush();
                stream.getFD().sync();
            }
            // Checks that the file exists and is not empty before returning its path.
            if (output.isFile() && output.length() > 0L) {
                return output.getAbsolutePath();
            }
            ContractChecks.fail("output");
            return null;
        }
        ContractChecks.fail("bitmap");
        return null;
    }

    /**
     * In normal mode this opens the image panel. In production mode, and only with no active
     * request, it closes any panel and asks for confirmation before choosing a new image
     * (EditorActionListener index 2).
     */
    public final void onImageToolClicked() {
        if (!productionMode) {
            showImagePanel();
            return;
        }
        if (activeRequestId != 0L) return;
        hidePanel();
        DialogBuilder b = new DialogBuilder(this);
        b.setTitle(R.string.pro2_image_change_confirm_title);
        b.setMessage(R.string.pro2_image_change_confirm_message);
        b.setNegativeButton(R.string.pro2_cancel, null);
        b.setPositiveButton(R.string.pro2_image_change_choose, new EditorActionListener(this, 2));
        b.show();
    }

    /**
     * Opens a panel as a modal sheet: a full-size container, a dimming view that handles taps
     * outside the card (ButtonClickListener index 17), and the card pinned to the bottom. It
     * replaces whatever panel was shown before.
     */
    public final void showPanel(LinearLayout panel, int heightPx) {
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        containerParams.gravity = Gravity.NO_GRAVITY;
        sheetContainer.setLayoutParams(containerParams);
        sheetContainer.removeAllViews();
        // The dim view is added first, so it sits under the card and receives only taps that miss
        // the card.
        View overlay = new View(this);
        overlay.setBackgroundColor(0x18000000);
        overlay.setOnClickListener(new ButtonClickListener(this, 17));
        sheetContainer.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        panelLayout = panel;
        panelHeight = heightPx;
        panelOverlay = true;
        // The requested height is stored unclamped in panelHeight; only the card uses the clamped
        // value.
        int clampedHeight = clampPanelHeight(heightPx);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, clampedHeight, Gravity.BOTTOM);
        cardParams.leftMargin = ViewFactory.dp(this, 8);
        cardParams.rightMargin = ViewFactory.dp(this, 8);
        cardParams.bottomMargin = ViewFactory.dp(this, 84); // deja visible la barra de herramientas
        sheetContainer.addView(panel, cardParams);
        sheetContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Turns off base-image edit mode and clears the container together with the stored panel
     * state. Calling selectTool(null) removes the highlight from every tab.
     */
    public final void hidePanel() {
        sceneView.setBaseImageEditMode(false);
        sheetContainer.setVisibility(View.GONE);
        sheetContainer.removeAllViews();
        panelLayout = null;
        panelHeight = 0;
        panelOverlay = false;
        selectTool(null);
    }

    /**
     * Passing null, as hidePanel does, leaves every tab unselected; comparison is by instance.
     */
    public final void selectTool(StickerTabView selected) {
        imageTool.setSelected(imageTool == selected);
        textTool.setSelected(textTool == selected);
        emojiTool.setSelected(emojiTool == selected);
        elementsTool.setSelected(elementsTool == selected);
        layersTool.setSelected(layersTool == selected);
    }

    public final StickerTabView createToolTab(int iconId, int labelRes, View.OnClickListener click) {
        StickerTabView tab = new StickerTabView(this, iconId, getString(labelRes));
        tab.setOnClickListener(click);
        return tab;
    }

    public final IconButton2 createIconButton(int iconId, int tint, View.OnClickListener click) {
        IconButton2 button = new IconButton2(this);
        button.setIcon(iconId);
        button.setTint(tint);
        button.setClickable(true);
        button.setOnClickListener(click);
        return button;
    }

    /**
     * Builds the common card shell: drag handle, header with title and close button
     * (ButtonClickListener index 11), and divider. Callers append their body and then attach the
     * card themselves.
     */
    public final LinearLayout panel(int titleRes) {
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(ViewFactory.dp(this, 16), ViewFactory.dp(this, 8), ViewFactory.dp(this, 16), ViewFactory.dp(this, 12));
        panel.setBackground(ViewFactory.roundedBackground(this, Color.WHITE, 24));
        panel.setElevation(ViewFactory.dp(this, 8));
        View handle = new View(this);
        handle.setBackground(ViewFactory.roundedBackground(this, 0xFFD7D9DE, 3));
        LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(ViewFactory.dp(this, 38), ViewFactory.dp(this, 4));
        handleParams.gravity = Gravity.CENTER_HORIZONTAL;
        handleParams.bottomMargin = ViewFactory.dp(this, 7);
        panel.addView(handle, handleParams);
        LinearLayout header = ViewFactory.createRow(this);
        TextView title = ViewFactory.createText(this, getString(titleRes), 16.5f, 0xFF17181A, true);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewFactory.dp(this, 42), 1));
        header.addView(createIconButton(9, 0xFF73777D, new ButtonClickListener(this, 11)), new LinearLayout.LayoutParams(ViewFactory.dp(this, 38), ViewFactory.dp(this, 38)));
        panel.addView(header);
        View divider = new View(this);
        divider.setBackgroundColor(0xFFE7E9ED);
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 1)));
        panel.addView(divider);
        return panel;
    }

    /**
     * Rebuilds the elements panel from the current scene and elementsTab each time it opens, and
     * shows it as a 360 dp modal sheet.
     */
    public final void showElementsPanel() {
        selectTool(elementsTool);
        sceneView.setBaseImageEditMode(false);
        LinearLayout panel = panel(R.string.pro2_elements_title);
        TextView hint = ViewFactory.createText(this, getString(R.string.pro2_elements_hint), 12.2f, 0xFF73777D, false);
        hint.setPadding(ViewFactory.dp(this, 2), ViewFactory.dp(this, 7), ViewFactory.dp(this, 2), ViewFactory.dp(this, 8));
        panel.addView(hint);
        LinearLayout tabs = ViewFactory.createRow(this);
        tabs.setPadding(ViewFactory.dp(this, 4), ViewFactory.dp(this, 4), ViewFactory.dp(this, 4), ViewFactory.dp(this, 4));
        tabs.setBackground(ViewFactory.roundedBackground(this, 0xFFF0F1F3, 13));
        addElementsTab(tabs, R.string.pro2_elements_image, ELEMENTS_TAB_IMAGE);
        addElementsTab(tabs, R.string.pro2_elements_stickers, ELEMENTS_TAB_STICKERS);
        panel.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 44)));

        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(0, ViewFactory.dp(this, 10), 0, 0);

        // The count only decides which text shows: an empty-state message when zero, otherwise the
        // quick hint that addStickerStrip puts above the thumbnails.
        if (elementsTab == ELEMENTS_TAB_IMAGE) {
            int count = countStickers(false);
            body.addView(createSectionRow(R.string.pro2_elements_image_title, R.string.pro2_elements_add_compact, new ButtonClickListener(this, 10)));
            addStickerStrip(body, false, count == 0 ? R.string.pro2_elements_no_images : R.string.pro2_elements_quick_hint);
        } else {
            int count = countStickers(true);
            body.addView(createSectionRow(R.string.pro2_elements_stickers_title, R.string.pro2_elements_catalog_compact, new ButtonClickListener(this, 12)));
            addStickerStrip(body, true, count == 0 ? R.string.pro2_elements_no_stickers : R.string.pro2_elements_quick_hint);
        }
        panel.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        showPanel(panel, ViewFactory.dp(this, 360));
    }

    /**
     * Styles the tab whose mode equals elementsTab as selected; clicks go to TabClickListener with
     * that mode.
     */
    public final void addElementsTab(LinearLayout tabs, int labelRes, int mode) {
        boolean selected = elementsTab == mode;
        TextView tab = ViewFactory.createText(this, getString(labelRes), 12.8f, selected ? 0xFFD6001C : 0xFF73777D, true);
        tab.setGravity(Gravity.CENTER);
        tab.setBackground(ViewFactory.roundedBackground(this, selected ? Color.WHITE : Color.TRANSPARENT, 10));
        tab.setElevation(selected ? ViewFactory.dp(this, 1) : 0);
        tab.setOnClickListener(new TabClickListener(this, mode, 3));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewFactory.dp(this, 36), 1);
        params.setMargins(ViewFactory.dp(this, 2), 0, ViewFactory.dp(this, 2), 0);
        tabs.addView(tab, params);
    }

    /**
     * Row with a title taking the free width and a fixed 98 dp action button.
     */
    public final LinearLayout createSectionRow(int titleRes, int actionRes, View.OnClickListener click) {
        LinearLayout row = ViewFactory.createRow(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(ViewFactory.dp(this, 2), ViewFactory.dp(this, 2), ViewFactory.dp(this, 2), ViewFactory.dp(this, 6));
        TextView title = ViewFactory.createText(this, getString(titleRes), 14, 0xFF17181A, true);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewFactory.dp(this, 38), 1));
        TextView button = ViewFactory.createText(this, getString(actionRes), 11.8f, 0xFFD6001C, true);
        button.setGravity(Gravity.CENTER);
        button.setCompoundDrawablePadding(ViewFactory.dp(this, 4));
        button.setBackground(ViewFactory.roundedBackground(this, 0xFFFFEEF1, 13));
        button.setOnClickListener(click);
        row.addView(button, new LinearLayout.LayoutParams(ViewFactory.dp(this, 98), ViewFactory.dp(this, 34)));
        return row;
    }

    /**
     * Counts non-primary image layers that are internal stickers (stickers = true) or plain images
     * (false). Text and emoji layers are never counted.
     */
    public final int countStickers(boolean stickers) {
        int count = 0;
        // A read-only view of the live list, not a copy, so the scene is read in its current
        // state.
        List<Layer> layers = Collections.unmodifiableList(currentScene.layers);
        for (Layer layer : layers) {
            if (!(layer instanceof BaseImageLayer)) continue;
            BaseImageLayer image = (BaseImageLayer) layer;
            if (image.primary) continue;
            if (stickers == isInternalSticker(image)) count++;
        }
        return count;
    }

    /**
     * Lists the same layers countStickers counts, walking the layer list from the end so the
     * topmost layer comes first.
     */
    public final void addStickerStrip(LinearLayout parent, boolean stickers, int emptyRes) {
        ArrayList<BaseImageLayer> items = new ArrayList<>();
        List<Layer> layers = Collections.unmodifiableList(currentScene.layers);
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!(layer instanceof BaseImageLayer)) continue;
            BaseImageLayer image = (BaseImageLayer) layer;
            if (!image.primary && stickers == isInternalSticker(image)) items.add(image);
        }
        // With no matching layers, emptyRes is shown as a placeholder and no strip is built;
        // otherwise the same resource becomes a hint line above the strip.
        if (items.isEmpty()) {
            TextView empty = ViewFactory.createText(this, getString(emptyRes), 11.8f, 0xFF73777D, false);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(ViewFactory.dp(this, 12), ViewFactory.dp(this, 16), ViewFactory.dp(this, 12), ViewFactory.dp(this, 12));
            parent.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 78)));
            return;
        }
        TextView hint = ViewFactory.createText(this, getString(emptyRes), 11.5f, 0xFF73777D, false);
        hint.setPadding(ViewFactory.dp(this, 2), ViewFactory.dp(this, 3), ViewFactory.dp(this, 2), ViewFactory.dp(this, 7));
        parent.addView(hint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 30)));
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setFillViewport(false);
        scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout row = ViewFactory.createRow(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(ViewFactory.dp(this, 1), ViewFactory.dp(this, 1), ViewFactory.dp(this, 8), ViewFactory.dp(this, 1));
        // The selected layer is matched by id, so it gets the red double border even when the
        // thumbnail belongs to a separate instance.
        Layer selected = sceneView == null ? null : sceneView.getSelectedLayer();
        for (BaseImageLayer item : items) {
            boolean isSelected = selected != null && selected.id != null && selected.id.equals(item.id);
            FrameLayout box = new FrameLayout(this);
            box.setPadding(ViewFactory.dp(this, 5), ViewFactory.dp(this, 5), ViewFactory.dp(this, 5), ViewFactory.dp(this, 5));
            box.setBackground(ViewFactory.borderedBackground(isSelected ? 0xFFFFEEF1 : 0xFFFFFFFF, isSelected ? 0xFFD6001C : 0xFFE7E9ED, 13, isSelected ? 2f : 1f, this));
            // Hidden layers stay listed but are drawn at 48 % opacity.
            box.setAlpha(item.visible ? 1f : 0.48f);
            ImageView preview = new ImageView(this);
            preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            preview.setAdjustViewBounds(false);
            preview.setBackground(ViewFactory.roundedBackground(this, 0xFFF4F4F6, 9));
            if (item.bitmap != null && !item.bitmap.isRecycled()) preview.setImageBitmap(item.bitmap);
            box.addView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            box.setOnClickListener(new ImageActionListener(this, item, 7));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewFactory.dp(this, 76), ViewFactory.dp(this, 76));
            params.rightMargin = ViewFactory.dp(this, 8);
            row.addView(box, params);
        }
        scroll.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 88)));
    }

    /**
     * Unlike showPanel, this uses no dim view and a non-clickable container only as tall as the
     * card plus 84 dp. Touches above it reach the scene view, so the base image can be panned and
     * zoomed while the panel is open.
     */
    public final void showImagePanel() {
        selectTool(imageTool);
        BaseImageLayer image = currentScene.getBaseImageLayer();
        // Edit mode is on only when a base image exists and is visible.
        sceneView.setBaseImageEditMode(image != null && image.visible);
        LinearLayout panel = panel(R.string.pro2_image_primary_title);
        ScrollView imageScroll = new ScrollView(this);
        imageScroll.setFillViewport(false);
        imageScroll.setClipToPadding(false);
        imageScroll.setVerticalScrollBarEnabled(true);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        TextView hint = ViewFactory.createText(this, getString(R.string.pro2_image_pan_zoom_hint), 12.5f, 0xFF73777D, false);
        hint.setPadding(ViewFactory.dp(this, 4), ViewFactory.dp(this, 6), ViewFactory.dp(this, 4), ViewFactory.dp(this, 10));
        body.addView(hint);
        // Three equal columns. Only the add/change button appears when there is no base image; the
        // other six actions and the opacity and remove controls need one.
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(3);
        addGridButton(grid, image == null ? R.string.pro2_image_add : R.string.pro2_image_change, new ButtonClickListener(this, 18));
        if (image != null) {
            addGridButton(grid, R.string.pro2_image_remove_bg, new ImageActionListener(this, image, 0));
            addGridButton(grid, R.string.pro2_image_crop, new ImageActionListener(this, image, 1));
            addGridButton(grid, R.string.pro2_image_fit, new ImageActionListener(this, image, 2));
            addGridButton(grid, R.string.pro2_image_fill, new ImageActionListener(this, image, 3));
            addGridButton(grid, R.string.pro2_image_flip_h, new ImageActionListener(this, image, 4));
            addGridButton(grid, R.string.pro2_image_rotate_90, new ImageActionListener(this, image, 5));
        }
        body.addView(grid);
        if (image != null) {
            LinearLayout fine = new LinearLayout(this);
            fine.setOrientation(LinearLayout.VERTICAL);
            fine.addView(ViewFactory.createText(this, getString(R.string.pro2_opacity), 13, 0xFF17181A, true), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 28)));
            SeekBar opacity = new SeekBar(this);
            opacity.setMax(100);
            // Opacity 0–1 maps to 0–100, e.g. 0.75 shows as 75.
            opacity.setProgress(Math.round(image.opacity * 100f));
            opacity.setProgressTintList(ColorStateList.valueOf(0xFFD6001C));
            opacity.setThumbTintList(ColorStateList.valueOf(0xFFD6001C));
            opacity.setProgressBackgroundTintList(ColorStateList.valueOf(0xFFE2E3E7));
            opacity.setOnSeekBarChangeListener(new StrokeWidthSeekListener(this, image, 2));
            fine.addView(opacity, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 42)));
            fine.setPadding(ViewFactory.dp(this, 8), ViewFactory.dp(this, 6), ViewFactory.dp(this, 8), ViewFactory.dp(this, 4));
            body.addView(fine);
            TextView remove = ViewFactory.createText(this, getString(R.string.pro2_image_remove), 13, 0xFFD6001C, true);
            remove.setGravity(Gravity.CENTER);
            remove.setPadding(ViewFactory.dp(this, 10), ViewFactory.dp(this, 8), ViewFactory.dp(this, 10), ViewFactory.dp(this, 8));
            remove.setOnClickListener(new ImageActionListener(this, image, 6));
            body.addView(remove, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 42)));
        }
        imageScroll.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        panel.addView(imageScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // A shorter card (230 dp) when there is only the add button, 398 dp with the full
        // controls, both passed through clampPanelHeight.
        int desiredHeight = ViewFactory.dp(this, image == null ? 230 : 398);
        sheetContainer.removeAllViews();
        panelLayout = panel;
        panelHeight = desiredHeight;
        panelOverlay = false;
        int clampedHeight = clampPanelHeight(desiredHeight);
        int panelBottomMargin = ViewFactory.dp(this, 84);
        // The container is resized here, so the showPanel branch must reset it to full size before
        // the next modal panel.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, clampedHeight + panelBottomMargin, Gravity.BOTTOM);
        sheetContainer.setLayoutParams(containerParams);
        sheetContainer.setClickable(false);
        sheetContainer.setFocusable(false);
        // The card sits at the top of the container, leaving the 84 dp below it for the tool bar.
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, clampedHeight, Gravity.TOP);
        cardParams.leftMargin = ViewFactory.dp(this, 8);
        cardParams.rightMargin = ViewFactory.dp(this, 8);
        sheetContainer.addView(panel, cardParams);
        sheetContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Width 0 with a column weight of 1 makes every cell share the row width equally.
     */
    public final void addGridButton(GridLayout grid, int labelRes, View.OnClickListener click) {
        TextView button = ViewFactory.createText(this, getString(labelRes), 12.2f, 0xFF17181A, true);
        button.setGravity(Gravity.CENTER);
        button.setPadding(ViewFactory.dp(this, 4), ViewFactory.dp(this, 4), ViewFactory.dp(this, 4), ViewFactory.dp(this, 4));
        button.setBackground(ViewFactory.borderedBackground(0xFFFFFFFF, 0xFFE7E9ED, 12, 1f, this));
        button.setOnClickListener(click);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = 0;
        params.height = ViewFactory.dp(this, 52);
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.setMargins(ViewFactory.dp(this, 4), ViewFactory.dp(this, 4), ViewFactory.dp(this, 4), ViewFactory.dp(this, 4));
        grid.addView(button, params);
    }

    /**
     * Lists every layer, topmost first, and shows it as a 438 dp modal sheet. Each row shows a
     * thumbnail, a name, a type label and a visibility toggle (LayerActionListener 0), and the row
     * itself has a click listener (LayerActionListener 1).
     */
    public final void showLayersPanel() {
        selectTool(layersTool);
        sceneView.setBaseImageEditMode(false);
        LinearLayout panel = panel(R.string.pro2_layers_title);
        TextView hint = ViewFactory.createText(this, getString(R.string.pro2_layers_hint_short), 12.2f, 0xFF73777D, false);
        hint.setPadding(ViewFactory.dp(this, 2), ViewFactory.dp(this, 7), ViewFactory.dp(this, 2), ViewFactory.dp(this, 6));
        panel.addView(hint);
        ScrollView scroll = new ScrollView(this);
        scroll.setClipToPadding(false);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        List<Layer> layers = Collections.unmodifiableList(currentScene.layers);
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            // With nothing selected, the comparison is against null and no row is highlighted.
            boolean selected = layer.id.equals(sceneView.getSelectedLayer() == null ? null : sceneView.getSelectedLayer().id);
            LinearLayout row = ViewFactory.createRow(this);
            row.setPadding(ViewFactory.dp(this, 8), ViewFactory.dp(this, 6), ViewFactory.dp(this, 8), ViewFactory.dp(this, 6));
            row.setBackground(ViewFactory.borderedBackground(selected ? 0xFFFFEEF1 : 0xFFFFFFFF, selected ? 0xFFFFC7D0 : 0xFFE7E9ED, 14, 1f, this));
            LayerThumbView thumb = new LayerThumbView(this);
            thumb.setLayer(layer);
            thumb.setBackground(ViewFactory.roundedBackground(this, 0xFFF4F5F7, 10));
            row.addView(thumb, new LinearLayout.LayoutParams(ViewFactory.dp(this, 48), ViewFactory.dp(this, 48)));
            LinearLayout info = new LinearLayout(this);
            info.setOrientation(LinearLayout.VERTICAL);
            String name;
            if (layer instanceof TextLayer) {
                TextLayer textLayer = (TextLayer) layer;
                String text = textLayer.text;
                // Blank text gets the generic text label; otherwise newlines become spaces.
                if (text == null || text.trim().isEmpty()) name = getString(R.string.pro2_layer_text);
                else {
                    name = text.replace('\n', ' ').trim();
                    // Long text is cut to 24 characters plus an ellipsis, e.g. a 30-character text
                    // shows its first 24 and "…".
                    if (name.length() > 24) {
                        name = name.substring(0, 24) + "\u2026";
                    }
                }
            }
            else if (layer instanceof EmojiLayer) {
                EmojiLayer emojiLayer = (EmojiLayer) layer;
                name = emojiLayer.emoji + "  " + getString(R.string.pro2_layer_emoji);
            }
            else if (layer instanceof BaseImageLayer && ((BaseImageLayer) layer).primary) name = getString(R.string.pro2_layer_primary_image);
            else name = getString(R.string.pro2_layer_image);
            TextView layerName = ViewFactory.createText(this, name, 13.2f, 0xFF17181A, true);
            String type;
            if (layer instanceof TextLayer) type = getString(R.string.pro2_layer_type_text);
            else if (layer instanceof EmojiLayer) type = getString(R.string.pro2_layer_type_emoji);
            else if (layer instanceof BaseImageLayer) {
                BaseImageLayer image = (BaseImageLayer) layer;
                if (image.primary) type = getString(R.string.pro2_layer_type_base);
                else if (isInternalSticker(image)) type = getString(R.string.pro2_layer_type_sticker);
                else type = getString(R.string.pro2_layer_type_image);
            } else type = getString(R.string.pro2_layer_type_image);
            TextView meta = ViewFactory.createText(this, type, 10.8f, 0xFF73777D, false);
            info.addView(layerName, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 27)));
            info.addView(meta, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 19)));
            LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(0, ViewFactory.dp(this, 48), 1);
            infoParams.leftMargin = ViewFactory.dp(this, 10);
            row.addView(info, infoParams);
            // The toggle's label and colors reflect the layer's current visibility; the panel is
            // rebuilt to show a change.
            TextView visibility = ViewFactory.createText(this, getString(layer.visible ? R.string.pro2_layer_visible_short : R.string.pro2_layer_hidden_short), 10.5f, layer.visible ? 0xFF17181A : 0xFF73777D, true);
            visibility.setGravity(Gravity.CENTER);
            visibility.setBackground(ViewFactory.borderedBackground(layer.visible ? 0xFFF2F3F5 : 0xFFF7F7F8, 0xFFE7E9ED, 12, 1f, this));
            visibility.setOnClickListener(new LayerActionListener(this, layer, 0));
            row.addView(visibility, new LinearLayout.LayoutParams(ViewFactory.dp(this, 66), ViewFactory.dp(this, 32)));
            row.setOnClickListener(new LayerActionListener(this, layer, 1));
            LinearLayout rowWrap = new LinearLayout(this);
            rowWrap.setPadding(0, 0, 0, ViewFactory.dp(this, 7));
            rowWrap.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 62)));
            list.addView(rowWrap);
        }
        if (layers.isEmpty()) {
            TextView empty = ViewFactory.createText(this, getString(R.string.pro2_layers_empty), 13, 0xFF73777D, false);
            empty.setPadding(ViewFactory.dp(this, 8), ViewFactory.dp(this, 14), ViewFactory.dp(this, 8), ViewFactory.dp(this, 14));
            empty.setGravity(Gravity.CENTER);
            list.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 72)));
        }
        scroll.addView(list);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        scrollParams.topMargin = ViewFactory.dp(this, 2);
        panel.addView(scroll, scrollParams);
        Layer selected = sceneView.getSelectedLayer();
        // The four actions work only on a selected layer that is not the primary base image;
        // otherwise they are drawn grey with no listener.
        boolean enabled = selected != null && (!(selected instanceof BaseImageLayer) || !((BaseImageLayer) selected).primary);
        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.VERTICAL);
        actions.setPadding(0, ViewFactory.dp(this, 6), 0, 0);
        LinearLayout top = ViewFactory.createRow(this);
        TextView duplicate = createActionButton(R.string.pro2_layer_duplicate, false, enabled, new ButtonClickListener(this, 13));
        LinearLayout.LayoutParams duplicateParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        duplicateParams.leftMargin = 0;
        duplicateParams.rightMargin = ViewFactory.dp(this, 4);
        top.addView(duplicate, duplicateParams);
        TextView front = createActionButton(R.string.pro2_layer_front, false, enabled, new ButtonClickListener(this, 14));
        LinearLayout.LayoutParams frontParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        frontParams.leftMargin = ViewFactory.dp(this, 4);
        frontParams.rightMargin = 0;
        top.addView(front, frontParams);
        LinearLayout bottom = ViewFactory.createRow(this);
        TextView back = createActionButton(R.string.pro2_layer_back, false, enabled, new ButtonClickListener(this, 15));
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        backParams.leftMargin = 0;
        backParams.rightMargin = ViewFactory.dp(this, 4);
        bottom.addView(back, backParams);
        TextView delete = createActionButton(R.string.pro2_layer_delete, true, enabled, new ButtonClickListener(this, 16));
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        deleteParams.leftMargin = ViewFactory.dp(this, 4);
        deleteParams.rightMargin = 0;
        bottom.addView(delete, deleteParams);
        actions.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 42)));
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 42));
        bottomParams.topMargin = ViewFactory.dp(this, 6);
        actions.addView(bottom, bottomParams);
        panel.addView(actions, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(this, 96)));
        showPanel(panel, ViewFactory.dp(this, 438));
    }

    /**
     * A disabled button is grey, setEnabled(false), and gets no click listener. Danger styling
     * applies only when it is enabled.
     */
    public final TextView createActionButton(int labelRes, boolean danger, boolean enabled, View.OnClickListener click) {
        TextView button = ViewFactory.createText(this, getString(labelRes), 11.8f, enabled ? (danger ? 0xFFD6001C : 0xFF17181A) : 0xFFB2B5BA, true);
        button.setGravity(Gravity.CENTER);
        button.setBackground(ViewFactory.borderedBackground(enabled && danger ? 0xFFFFEEF1 : 0xFFFFFFFF, enabled && danger ? 0xFFFFC7D0 : 0xFFE7E9ED, 11, 1f, this));
        button.setEnabled(enabled);
        if (enabled) button.setOnClickListener(click);
        return button;
    }

    /**
     * The created flag goes both to the dialog and to its EditorCallback, so the callback can
     * treat a new layer differently from one being edited.
     */
    public final void showTextEditor(TextLayer layer, boolean created) {
        StickerTextEditorDialog textEditor = new StickerTextEditorDialog(this, layer, created, new EditorCallback(this, created));
        textEditor.setOnDismissListener(new DialogDismissListener(this, 0));
        textEditor.show();
    }

    /**
     * Records currentScene as a new undo entry unless it matches the newest one. It then trims the
     * stack, clears redo, refreshes the UI and queues a draft save.
     */
    public final void pushHistory() {
        // Normalizes first, so the comparison and the stored copy both see the normalized state.
        currentScene.normalize();
        Scene lastSaved = undoStack.peek();
        // A no-op change only refreshes the buttons and the selection UI: no entry is pushed, redo
        // is kept, and no draft is saved.
        boolean duplicate = lastSaved != null && sameSceneStrict(lastSaved, currentScene);
        if (duplicate) {
            updateUndoRedoState();
            refreshSelectionUi();
            return;
        }
        // The stack is capped at 30 entries, dropping the oldest.
        undoStack.push(currentScene.copy());
        while (undoStack.size() > 30) undoStack.removeLast();
        // Conserva al menos dos estados y limita los bitmaps distintos retenidos por el historial.
        while (undoStack.size() > 2) {
            // While more than two entries remain, the distinct live bitmaps across all entries are
            // counted by identity. If there are more than 4, the oldest entry is dropped and the
            // count is redone. Example: five entries each with its own bitmap give 5 > 4, one is
            // dropped, leaving 4.
            Set<Bitmap> bitmaps = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Scene old : undoStack) {
                if (old == null) continue;
                List<Layer> layers = Collections.unmodifiableList(old.layers);
                for (Layer layer : layers) {
                    if (layer instanceof BaseImageLayer) {
                        Bitmap bitmap = ((BaseImageLayer) layer).bitmap;
                        if (bitmap != null && !bitmap.isRecycled()) bitmaps.add(bitmap);
                    }
                }
            }
            if (bitmaps.size() <= 4) break;
            undoStack.removeLast();
        }
        // A new change invalidates the redo branch.
        redoStack.clear();
        updateUndoRedoState();
        refreshSelectionUi();
        // Each recorded change also saves a draft in the background.
        saveDraftAsync();
    }

    /**
     * Field-by-field equality used to skip duplicate history entries. Bitmaps count as equal only
     * when they are the same instance, so replacing a bitmap with identical pixels still counts as
     * a change.
     */
    private boolean sameSceneStrict(Scene a, Scene b) {
        // Null scenes, different backgrounds or different layer counts are never equal.
        if (a == null || b == null || a.background != b.background || a.layers.size() != b.layers.size()) return false;
        for (int i = 0; i < a.layers.size(); i++) {
            Layer x = (Layer) a.layers.get(i);
            Layer y = (Layer) b.layers.get(i);
            // The same layer object in both scenes is equal without checking its fields.
            if (x == y) continue;
            if (x == null || y == null) return false;
            if (x.type != y.type || !Scene.sameText(x.id, y.id) || !Scene.sameValue(x.x, y.x) || !Scene.sameValue(x.y, y.y) || !Scene.sameValue(x.rotation, y.rotation) || !Scene.sameValue(x.scale, y.scale) || !Scene.sameValue(x.opacity, y.opacity) || x.visible != y.visible || x.locked != y.locked) return false;
            if (x instanceof TextLayer && y instanceof TextLayer) {
                TextLayer t1 = (TextLayer) x, t2 = (TextLayer) y;
                if (!Scene.sameText(t1.text, t2.text) || !Scene.sameValue(t1.textSize, t2.textSize) || !Scene.sameValue(t1.letterSpacing, t2.letterSpacing) || t1.textColor != t2.textColor || t1.alignment != t2.alignment || !Scene.sameValue(t1.lineSpacing, t2.lineSpacing) || t1.bold != t2.bold || t1.italic != t2.italic || !Scene.sameValue(t1.strokeWidth, t2.strokeWidth) || !Scene.sameValue(t1.shadowRadius, t2.shadowRadius) || !Scene.sameValue(t1.curvature, t2.curvature) || !Scene.sameText(t1.fontName, t2.fontName) || t1.strokeColor != t2.strokeColor || t1.shadowColor != t2.shadowColor || !Scene.sameValue(t1.shadowDx, t2.shadowDx) || !Scene.sameValue(t1.shadowDy, t2.shadowDy) || !Scene.sameValue(t1.backgroundRadius, t2.backgroundRadius) || !Scene.sameValue(t1.boxWidth, t2.boxWidth)) return false;
            } else if (x instanceof EmojiLayer && y instanceof EmojiLayer) {
                EmojiLayer e1 = (EmojiLayer) x, e2 = (EmojiLayer) y;
                if (!Scene.sameText(e1.emoji, e2.emoji) || !Scene.sameValue(e1.size, e2.size)) return false;
            } else if (x instanceof BaseImageLayer && y instanceof BaseImageLayer) {
                BaseImageLayer i1 = (BaseImageLayer) x, i2 = (BaseImageLayer) y;
                if (i1.bitmap != i2.bitmap || !Scene.sameText(i1.sourceKey, i2.sourceKey) || !Scene.sameText(i1.filePath, i2.filePath) || !Scene.sameValue(i1.width, i2.width) || !Scene.sameValue(i1.height, i2.height) || i1.flipHorizontal != i2.flipHorizontal || i1.quarterTurns != i2.quarterTurns || i1.primary != i2.primary) return false;
            }
        }
        return true;
    }

    /**
     * Replaces the whole scene, for example after a load, with nothing selected and a history that
     * starts at this scene, so undo cannot return to the previous one.
     */
    public final void applyScene(Scene scene) {
        currentScene = scene;
        sceneView.setScene(scene);
        sceneView.selectLayer(null);
        resetHistory();
        refreshSelectionUi();
    }

    /**
     * Leaves exactly one entry, a copy of the normalized current scene, which disables undo and
     * redo.
     */
    public final void resetHistory() {
        undoStack.clear();
        redoStack.clear();
        currentScene.normalize();
        undoStack.push(currentScene.copy());
        updateUndoRedoState();
    }

    /**
     * Copies are made on the calling thread: the current scene first, then the undo stack from
     * newest to oldest, then redo. The worker then handles copies instead of the scenes being
     * edited.
     */
    public final void saveDraftAsync() {
        if (isClosing) return;
        Scene snapshot = currentScene.copy();
        ArrayList<Scene> recentScenes = new ArrayList<>();
        // Se guardan la escena actual y copias del historial de deshacer/rehacer.
        recentScenes.add(snapshot);
        for (Scene old : undoStack) {
            if (old != null) recentScenes.add(old.copy());
        }
        for (Scene old : redoStack) {
            if (old != null) recentScenes.add(old.copy());
        }
        try {
            // Once onDestroy has shut the worker down, the save is silently dropped.
            worker.execute(new SaveDraftTask(16, this, snapshot, recentScenes));
        } catch (RejectedExecutionException e) {
            // El ejecutor ya se cerró.
        }
    }

    /**
     * Undo needs more than one entry because the last one is the baseline. Disabled buttons are
     * dimmed to alpha 0.28.
     */
    public final void updateUndoRedoState() {
        if (undoButton != null) {
            undoButton.setAlpha(undoStack.size() > 1 ? 1f : 0.28f);
            undoButton.setEnabled(undoStack.size() > 1);
        }
        if (redoButton != null) {
            redoButton.setAlpha(!redoStack.isEmpty() ? 1f : 0.28f);
            redoButton.setEnabled(!redoStack.isEmpty());
        }
    }

    public final void refreshSelectionUi() {
        // The subtitle's parent is the empty-state card, so the whole card is shown only while the
        // scene has no layers.
        if (emptySubtitleView != null && emptySubtitleView.getParent() instanceof View) {
            ((View) emptySubtitleView.getParent()).setVisibility(Collections.unmodifiableList(currentScene.layers).isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (textSizePanel != null && textSizeBar != null) {
            Layer selected = sceneView == null ? null : sceneView.getSelectedLayer();
            if (!(selected instanceof TextLayer)) {
                textSizePanel.setVisibility(View.GONE);
                lastTextValue = null;
                lastTextScale = Float.NaN;
            } else {
                TextLayer textLayer = (TextLayer) selected;
                // Text size is rounded and clamped to 18–180 before becoming progress: 12.4 gives
                // 18 and progress 0, 200 gives 180 and progress 162. Setting progress from code
                // reports fromUser as false to the bar's listener.
                int scale = Math.max(18, Math.min(180, Math.round(textLayer.textSize)));
                textSizeBar.setProgress(scale - 18);
                textSizePanel.setVisibility(View.VISIBLE);
            }
        }
        updateUndoRedoState();
    }

    // Centra la imagen en el lienzo: encaja (fit) o rellena (fill).
    public final void fitImageLayer(BaseImageLayer layer, boolean fill) {
        // Without a bitmap the layer is left as it is.
        if (layer.bitmap == null) return;
        float bw = layer.bitmap.getWidth();
        float bh = layer.bitmap.getHeight();
        float target = fill ? 520f : 450f;
        // Fit takes the smaller ratio against 450, fill the larger against 520. A 1000×500 bitmap
        // becomes 450×225 when fitted and 1040×520 when filled. Position then becomes (256, 256)
        // with scale reset to 1.
        float scale = fill ? Math.max(target / bw, target / bh) : Math.min(target / bw, target / bh);
        layer.width = bw * scale;
        layer.height = bh * scale;
        layer.x = 256f;
        layer.y = 256f;
        layer.scale = 1f;
        sceneView.invalidate();
    }

    /**
     * Queues the export only while its request id is still active. Ownership of outputBitmap
     * passes to ExportImageTask; sourceBitmap is never recycled here.
     */
    public final void exportImageAsync(String name, Bitmap sourceBitmap, Bitmap outputBitmap, long exportRequestId) {
        if (isRequestActive(exportRequestId)) {
            try {
                worker.execute(new ExportImageTask(this, outputBitmap, name, exportRequestId, sourceBitmap));
                return;
            } catch (RejectedExecutionException e) {
                // No task will own the bitmap once the executor refuses it, so it is recycled
                // here.
                if (!outputBitmap.isRecycled()) outputBitmap.recycle();
                return;
            }
        }
        // A superseded or cancelled request also frees the output bitmap instead of exporting it.
        if (!outputBitmap.isRecycled()) outputBitmap.recycle();
    }
}
