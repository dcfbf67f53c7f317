/*
 * Builds a full-screen dialog that edits a sticker text style: a header with close and confirm
 * buttons, a live preview, a multi-line input, a two-tab pill and a body container whose contents
 * are replaced each time a tab panel is built. The panels and the preview all read the style
 * field, and the panel builders also read currentTab and advancedExpanded, so each panel shows the
 * state at the moment it is built. Most listener objects made here receive this dialog plus a
 * small case number that selects their action. onCreate must run before a panel can appear,
 * because bodyContainer stays null until then and both panel builders return without attaching
 * anything. When a window exists, onCreate also picks a system-bar controller by API level and
 * adds two spacer views that an insets listener sizes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;


/**
 * Holds the object returned by style.copy() in the constructor. Every control, the preview and the
 * highlight checks in this class read and refer to that object rather than the one the caller
 * passed.
 */
public final class StickerTextEditorDialog2 extends Dialog {
    public static final int TEXT_CHANGE_KIND = 0;
    /**
     * Shared style that the preview, the highlighted options and the slider positions are all
     * built from. It is final, so listeners can change its fields but never replace it.
     */
    public final StickerTextStyle style;
    public final boolean editing;
    /**
     * Gives access to the editor activity and the overlay being edited. The advanced section casts
     * both fields to concrete types, so a host holding other types fails there with a
     * ClassCastException.
     */
    public final StickerEditorHost host;
    /**
     * These view fields stay null until onCreate runs. The panel builders, updatePreview and
     * hideKeyboard each check the field they need before using it.
     */
    public FrameLayout rootLayout;
    public LinearLayout contentLayout;
    public OverlayTextView previewView;
    public EditText inputField;
    public TextView textTab;
    public TextView fontTab;
    public FrameLayout bodyContainer;
    /**
     * 1 means the text tab and 2 means the font tab. updateTabs highlights the matching button,
     * and any other value highlights neither.
     */
    public int currentTab = 1;
    /**
     * Read on every showTextPanel call. When true, the advanced card adds the alignment row and
     * the layer-order row, and the arrow symbol points up instead of down.
     */
    public boolean advancedExpanded = false;

    /**
     * Uses a full-screen light Material theme without an action bar. The editing flag only chooses
     * between the edit title and the new-text title.
     */
    public StickerTextEditorDialog2(AnimatedStickerEditorV2Activity activity, StickerTextStyle style, boolean editing, StickerEditorHost host) {
        super(activity, android.R.style.Theme_Material_Light_NoActionBar);
        this.style = style.copy();
        this.editing = editing;
        this.host = host;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Declared outside the window block because each branch of the API-level chain below
        // assigns a different controller class to it.
        FontLoadCallback barController;
        // Views are only built after the base Dialog has done its own onCreate.
        super.onCreate(savedInstanceState);

        // ROOT con fondo MUY claro
        this.rootLayout = new FrameLayout(this.getContext());
        // The same background value is used on the root, the content column and the tab row. This
        // keeps those areas the same color where they meet.
        this.rootLayout.setBackgroundColor(-526343); // un gris-lavanda clarito

        this.contentLayout = new LinearLayout(this.getContext());
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.contentLayout.setBackgroundColor(-526343); // consistente con el root
        // The content column fills the root FrameLayout. The status and navigation spacers are
        // added to the same root later, so they are drawn on top of it.
        this.rootLayout.addView(this.contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // HEADER barra superior blanca (más contraste con el fondo)
        LinearLayout header = ViewFactory.createRow(this.getContext());
        // Horizontal padding only; the 56dp row height set below controls the vertical size.
        header.setPadding(dp(8), 0, dp(8), 0);
        header.setBackgroundColor(Color.WHITE);
        header.setElevation(dp(2));

        IconButton2 close = new IconButton2(this.getContext());
        close.setIcon(9); // icono cerrar
        close.setTint(ADOBE_TEXT);
        // sin background para que no tape de blanco
        close.setClickable(true);
        // PanelClickListener uses several case numbers: 2 for close, 3 for confirm, 4 for the
        // advanced header, and 0 and 1 for the layer buttons.
        close.setOnClickListener(new PanelClickListener(this, 2));
        header.addView(close, new LinearLayout.LayoutParams(dp(46), dp(46)));

        TextView title = ViewFactory.createText(this.getContext(), this.getContext().getString(this.editing ? R.string.pro2_text_edit_title : R.string.pro2_text_new_title), 18.0f, ADOBE_TEXT, true);
        title.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the title take all the space left between the two fixed
        // 46dp buttons.
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

        IconButton2 done = new IconButton2(this.getContext());
        done.setIcon(10); // icono confirmar
        done.setTint(ADOBE_BLUE);  // acento
        done.setClickable(true);
        done.setOnClickListener(new PanelClickListener(this, 3));
        // Only the confirm button gets a filled rounded background; the close button is left
        // without one.
        done.setBackground(ViewFactory.roundedBackground(this.getContext(), ADOBE_BLUE_LIGHT, 22.0f));
        header.addView(done, new LinearLayout.LayoutParams(dp(46), dp(46)));
        this.contentLayout.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(56)));

        // PREVIEW canvas: tarjeta blanca
        FrameLayout previewFrame = new FrameLayout(this.getContext());
        // The white rounded card holds the preview. The PreviewCanvas behind the text is inset
        // 12dp so the card edge stays visible around it.
        previewFrame.setBackground(ViewFactory.roundedBackground(this.getContext(), Color.WHITE, 18.0f));
        previewFrame.setElevation(dp(1));

        PreviewCanvas checker = new PreviewCanvas(this.getContext());
        FrameLayout.LayoutParams checkerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        checkerParams.setMargins(dp(12), dp(12), dp(12), dp(12));
        previewFrame.addView(checker, checkerParams);

        // The preview only displays the style. Its transform features and external handles are
        // turned off in the next lines.
        this.previewView = new OverlayTextView(this.getContext(), 0);
        this.previewView.setTransformEnabled(false);
        this.previewView.setExternalTransformHandlesEnabled(false);
        this.previewView.setGravity(Gravity.CENTER);
        this.previewView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        // At most three lines are shown inside the fixed 126dp preview height. Longer input is cut
        // off there, but it is still kept in the input field.
        this.previewView.setMaxLines(3);
        this.previewView.setPadding(dp(12), dp(8), dp(12), dp(8));
        this.previewView.setBackgroundColor(Color.TRANSPARENT);
        // The preview fills the whole card, so its centered gravity places the text in the middle
        // of the card.
        previewFrame.addView(this.previewView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(126));
        previewParams.setMargins(dp(16), dp(10), dp(16), dp(8));
        this.contentLayout.addView(previewFrame, previewParams);

        // INPUT tarjetita blanca
        this.inputField = new EditText(this.getContext());
        // The input field starts with the copied style's text. The TextWatcherAdapter added below
        // is attached after setText, so this initial fill happens before the watcher exists.
        this.inputField.setText(this.style.text);
        this.inputField.setTextSize(17.0f);
        this.inputField.setTextColor(ADOBE_TEXT);
        this.inputField.setHintTextColor(ADOBE_MUTED_2);
        this.inputField.setHint(R.string.v2_anim_text_hint);
        // Multi-line input begins in the top-left corner.
        this.inputField.setGravity(Gravity.START | Gravity.TOP);
        this.inputField.setSingleLine(false);
        // Up to four lines of input fit within the 70dp box. Anything more scrolls inside the
        // field.
        this.inputField.setMaxLines(4);
        this.inputField.setPadding(dp(14), dp(10), dp(14), dp(10));
        // A white fill with a one-pixel-wide border ties the input to the card look used in the
        // panels.
        this.inputField.setBackground(ViewFactory.borderedBackground(Color.WHITE, ADOBE_BORDER, 14.0f, 1.0f, this.getContext()));
        // TEXT_CHANGE_KIND selects the text-change case in the shared adapter.
        this.inputField.addTextChangedListener(new TextWatcherAdapter(this, TEXT_CHANGE_KIND));
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(70));
        inputParams.setMargins(dp(16), 0, dp(16), dp(8));
        this.contentLayout.addView(this.inputField, inputParams);

        // TABS: pill gris claro con seleccionado blanco (alto contraste vs fondo)
        LinearLayout tabRow = new LinearLayout(this.getContext());
        tabRow.setPadding(dp(16), dp(5), dp(16), dp(5));
        tabRow.setBackgroundColor(-526343);

        LinearLayout pill = ViewFactory.createRow(this.getContext());
        pill.setPadding(dp(4), dp(4), dp(4), dp(4));
        pill.setBackground(ViewFactory.roundedBackground(this.getContext(), ADOBE_LAVENDER, 14.0f));

        // The second argument must match the values that currentTab and updateTabs use: 1 for text
        // and 2 for font.
        this.textTab = createTabButton(R.string.pro2_tab_text, 1);
        this.fontTab = createTabButton(R.string.pro2_tab_font, 2);

        pill.addView(this.textTab, new LinearLayout.LayoutParams(0, dp(30), 1.0f));
        pill.addView(this.fontTab, new LinearLayout.LayoutParams(0, dp(30), 1.0f));
        tabRow.addView(pill, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(38)));

        // Runs before any panel exists. Because currentTab starts at 1, the text tab is
        // highlighted right away.
        updateTabs();
        this.contentLayout.addView(tabRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));

        this.bodyContainer = new FrameLayout(this.getContext());
        // Zero height with weight 1 gives the body container all the vertical space left below the
        // tab row. That space shrinks when the keyboard resizes the window.
        this.contentLayout.addView(this.bodyContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));

        // Safe to call here because previewView was created above, so the null guard in
        // updatePreview passes and the first style is drawn.
        updatePreview();
        this.setContentView(this.rootLayout);

        Window window = this.getWindow();
        if (window != null) {
            // With the adjust-resize mode, the keyboard shrinks the window instead of covering the
            // lower panels.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowCompatHelper.enableEdgeToEdge(window);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.getDecorView();
            // Picks the branch for the highest matching level. For example, SDK 31 fails the 35
            // check and gets ApiThirtyBarController, while SDK 24 falls through to
            // LegacyBarController.
            if (Build.VERSION.SDK_INT >= 35) {
                barController = new ApiThirtyFiveBarController(window);
            } else if (Build.VERSION.SDK_INT >= 30) {
                barController = new ApiThirtyBarController(window);
            } else if (Build.VERSION.SDK_INT >= 26) {
                barController = new ApiTwentySixBarController(window);
            } else {
                barController = new LegacyBarController(window);
            }
            // Both bar kinds are set to false on whichever controller was chosen.
            barController.setLightStatusBars(false);
            barController.setLightNavigationBars(false);
            WindowHelper.configure(window, this.getContext());

            // barra con el color de acento arriba, detrás de la status bar
            View statusSpacer = new View(this.getContext());
            statusSpacer.setBackgroundColor(ADOBE_BLUE);
            // These spacers start with height 0, pinned to the top and the bottom; the insets
            // listener sizes them to the bars.
            FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.TOP);
            // Added after the content column, so the spacer draws over the top of the content and
            // covers the area behind the status bar.
            this.rootLayout.addView(statusSpacer, statusParams);

            // navbar blanca
            View navSpacer = new View(this.getContext());
            navSpacer.setBackgroundColor(Color.WHITE);
            FrameLayout.LayoutParams navParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM);
            // Pinned to the bottom with zero height, so it shows nothing until the insets listener
            // gives it a size.
            this.rootLayout.addView(navSpacer, navParams);

            // The listener receives both spacers and this dialog. The leading 0 picks its case,
            // just like the case numbers on the other listeners.
            InsetsListener insetsListener = new InsetsListener(0, this, statusSpacer, navSpacer);
            ViewCompatHelper.setInsetsListener(this.rootLayout, insetsListener);
            // Asks the root to dispatch insets, so the listener above runs and can size the
            // spacers.
            ViewAttachHelper.requestInsets(this.rootLayout);
        }
        // Runs last, because bodyContainer now exists and the text panel can be attached.
        this.showTextPanel();
    }

    /**
     * The tab number goes to ChoiceClickListener with kind 1. The alignment buttons use the same
     * class with kind 0, and the style buttons use kind 2.
     */
    public final TextView createTabButton(int labelRes, int tab) {
        TextView button = ViewFactory.createText(this.getContext(), this.getContext().getString(labelRes), 14.0f, ADOBE_MUTED, true);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new ChoiceClickListener(this, tab, 1));
        return button;
    }

    /**
     * A null button is ignored, so calling updateTabs before the tabs exist does nothing instead
     * of throwing.
     */
    public final void styleTab(TextView button, boolean selected) {
        if (button == null) {
            return;
        }
        // seleccionado: texto oscuro sobre blanco; deseleccionado: gris
        button.setTextColor(selected ? ADOBE_TEXT : ADOBE_MUTED);
        // A new rounded background is built on each call. The selected tab gets white and a 1dp
        // elevation; the other gets a transparent background with none.
        button.setBackground(ViewFactory.roundedBackground(this.getContext(), selected ? Color.WHITE : Color.TRANSPARENT, 11.0f));
        button.setElevation(selected ? dp(1) : 0.0f);
    }

    public final void updateTabs() {
        this.styleTab(this.textTab, this.currentTab == 1);
        this.styleTab(this.fontTab, this.currentTab == 2);
    }

    /**
     * Each call builds every view from scratch using the current style, advancedExpanded and host
     * state, then swaps the result into bodyContainer. Nothing from an earlier panel is reused.
     */
    public final void showTextPanel() {
        // importante: reasignar tab actual para que updateTabs() no vea el valor viejo
        this.currentTab = 1;
        this.updateTabs();
        // Clears focus from the input and asks the input method to close, so the panel below is
        // not hidden by the keyboard.
        this.hideKeyboard();

        LinearLayout panel = this.createColumn();

        LinearLayout colorSection = this.createCard();
        colorSection.addView(this.createSection(
            this.getContext().getString(R.string.v2_anim_074_text_color_title),
            this.getContext().getString(R.string.v2_anim_074_text_color_hint)
        ));
        // ColorChangeListener2 case 0 is used for the fill color here. The stroke color picker
        // further down uses case 1.
        LinearLayout colorRow = this.createColorPicker(this.style.fillColor, new ColorChangeListener2(this, 0));
        colorSection.addView(colorRow);
        panel.addView(this.wrapWithSpacing(colorSection));

        LinearLayout sizeSection = this.createCard();
        sizeSection.addView(this.createSection(
            this.getContext().getString(R.string.v2_anim_text_size),
            this.getContext().getString(R.string.v2_anim_074_text_size_hint)
        ));
        LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(0, dp(38), 1.0f);
        LinearLayout sizeRow = ViewFactory.createRow(this.getContext());
        TextView small = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_font_sample_a), 15.0f, ADOBE_MUTED, true);
        small.setGravity(Gravity.CENTER);
        TextView large = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_font_sample_a), 23.0f, ADOBE_MUTED, true);
        large.setGravity(Gravity.CENTER);
        // Maps the size range 16 to 96 onto a 0 to 80 bar. For example, textSize 40.0 gives
        // progress 24, and textSize 120 is clamped to 80 by createSeekBar.
        SeekBar slider = this.createSeekBar(16, 96, Math.round(this.style.textSize));
        slider.setOnSeekBarChangeListener(new SeekChangeListener(this, 0));
        // Small and large sample letters frame the slider. The slider has weight 1, so it takes
        // the width between them.
        sizeRow.addView(small, new LinearLayout.LayoutParams(dp(30), dp(38)));
        sizeRow.addView(slider, sliderParams);
        sizeRow.addView(large, new LinearLayout.LayoutParams(dp(34), dp(38)));
        sizeSection.addView(sizeRow);
        panel.addView(this.wrapWithSpacing(sizeSection));

        LinearLayout strokeSection = this.createCard();
        LinearLayout.LayoutParams weightParams = new LinearLayout.LayoutParams(0, dp(48), 1.0f);
        LinearLayout strokeHeader = ViewFactory.createRow(this.getContext());
        LinearLayout strokeText = new LinearLayout(this.getContext());
        strokeText.setOrientation(LinearLayout.VERTICAL);
        TextView strokeTitle = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_tab_stroke), 14.0f, ADOBE_TEXT, true);
        strokeText.addView(strokeTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(23)));
        TextView strokeHint = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_074_border_hint), 12.0f, ADOBE_MUTED, false);
        strokeText.addView(strokeHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(21)));
        strokeHeader.addView(strokeText, weightParams);

        // A width of 0.01 or less counts as no stroke. This decides the toggle label and colors,
        // and whether the stroke controls are added below.
        boolean strokeEnabled = this.style.strokeWidth > 0.01f;
        TextView toggle = ViewFactory.createText(this.getContext(), this.getContext().getString(strokeEnabled ? R.string.v2_anim_074_active : R.string.v2_anim_074_inactive), 11.5f, strokeEnabled ? ADOBE_BLUE : ADOBE_MUTED, true);
        toggle.setGravity(Gravity.CENTER);
        toggle.setBackground(ViewFactory.borderedBackground(strokeEnabled ? ADOBE_BLUE_LIGHT : 0xFFF1F2F4, strokeEnabled ? 0xFFFFC8D0 : ADOBE_BORDER, 16.0f, 1.0f, this.getContext()));
        // The listener gets the current enabled state and flips it.
        toggle.setOnClickListener(new ToggleClickListener(0, this, strokeEnabled));
        strokeHeader.addView(toggle, new LinearLayout.LayoutParams(dp(78), dp(32)));
        strokeSection.addView(strokeHeader);

        // The stroke color and width controls only exist in the built panel when a stroke is on.
        if (strokeEnabled) {
            strokeSection.addView(createDivider());
            strokeSection.addView(createLabel(R.string.v2_anim_stroke_color), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(28)));
            LinearLayout strokeColorRow = this.createColorPicker(this.style.strokeColor, new ColorChangeListener2(this, 1));
            strokeSection.addView(strokeColorRow);
            TextView widthLabel = this.createLabel(R.string.v2_anim_072_border_width);
            LinearLayout.LayoutParams widthLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(28));
            widthLabelParams.topMargin = dp(4);
            strokeSection.addView(widthLabel, widthLabelParams);
            LinearLayout widthRow = ViewFactory.createRow(this.getContext());
            // Progress counts half-width steps: strokeWidth 3.5 gives 7. A width of 20 would give
            // 40, which is clamped to 24.
            SeekBar strokeSlider = this.createSeekBar(0, 24, Math.round(this.style.strokeWidth * 2.0f));
            strokeSlider.setOnSeekBarChangeListener(new SeekChangeListener(this, 1));
            TextView thin = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_border_sample_thin), 15.0f, ADOBE_MUTED, true);
            thin.setGravity(Gravity.CENTER);
            TextView thick = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_border_sample_thick), 15.0f, ADOBE_MUTED, true);
            thick.setGravity(Gravity.CENTER);
            widthRow.addView(thin, new LinearLayout.LayoutParams(dp(30), dp(38)));
            widthRow.addView(strokeSlider, new LinearLayout.LayoutParams(0, dp(38), 1.0f));
            widthRow.addView(thick, new LinearLayout.LayoutParams(dp(38), dp(38)));
            strokeSection.addView(widthRow);
        }
        panel.addView(this.wrapWithSpacing(strokeSection));

        // Both casts run on every text panel build, even when the advanced section is collapsed
        // and its layer rows are not built.
        AnimatedStickerEditorV2Activity activity = (AnimatedStickerEditorV2Activity) this.host.activity;
        OverlayTextView overlay = (OverlayTextView) this.host.overlay;
        LinearLayout advancedSection = this.createCard();
        LinearLayout advancedHeader = ViewFactory.createRow(this.getContext());
        LinearLayout.LayoutParams advTitleParams = new LinearLayout.LayoutParams(0, dp(48), 1.0f);
        LinearLayout advancedText = new LinearLayout(this.getContext());
        advancedText.setOrientation(LinearLayout.VERTICAL);
        TextView advTitle = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_074_advanced_title), 14.0f, ADOBE_TEXT, true);
        advancedText.addView(advTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(23)));
        TextView advHint = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_074_advanced_hint), 12.0f, ADOBE_MUTED, false);
        advancedText.addView(advHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(21)));
        advancedHeader.addView(advancedText, advTitleParams);
        // The arrow symbol shows the current expanded state. The header's PanelClickListener case
        // 4 receives the taps.
        TextView advIcon = ViewFactory.createText(this.getContext(), this.advancedExpanded ? this.getContext().getString(R.string.v2_anim_symbol_expand_up) : this.getContext().getString(R.string.v2_anim_symbol_expand_down), 20.0f, ADOBE_MUTED, true);
        advIcon.setGravity(Gravity.CENTER);
        advancedHeader.addView(advIcon, new LinearLayout.LayoutParams(dp(42), dp(42)));
        advancedHeader.setClickable(true);
        advancedHeader.setOnClickListener(new PanelClickListener(this, 4));
        advancedSection.addView(advancedHeader);
        if (this.advancedExpanded) {
            advancedSection.addView(createDivider());
            advancedSection.addView(createLabel(R.string.v2_anim_072_alignment), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(30)));
            LinearLayout alignRow = ViewFactory.createRow(this.getContext());
            alignRow.setPadding(dp(4), dp(4), dp(4), dp(4));
            alignRow.setBackground(ViewFactory.roundedBackground(this.getContext(), 0xFFF0F1F3, 12.0f));
            this.addAlignButton(alignRow, R.string.v2_anim_align_left, Gravity.LEFT);
            this.addAlignButton(alignRow, R.string.v2_anim_align_center, Gravity.CENTER_HORIZONTAL);
            this.addAlignButton(alignRow, R.string.v2_anim_align_right, Gravity.RIGHT);
            advancedSection.addView(alignRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)));
            advancedSection.addView(createDivider());
            advancedSection.addView(createLabel(R.string.v2_anim_072_layer_order), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(30)));
            LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(0, dp(44), 1.0f);
            LinearLayout orderRow = ViewFactory.createRow(this.getContext());
            // The layer buttons can only be enabled when the overlay sits directly in
            // canvasLayout. Before asking canMoveSelection, the code sets the activity's
            // selectedText and editor tab, so the question is about this overlay. Those
            // assignments stay on the activity after the panel is built.
            boolean canBack = overlay != null && overlay.getParent() == activity.canvasLayout;
            if (canBack) {
                activity.selectedText = overlay;
                activity.editorState.tab = "text";
                // -1 asks whether the selection can move one step back in the layer order. The
                // forward check below passes 1.
                canBack = activity.canMoveSelection(-1);
            }
            // When canBack is false, createActionButton greys the button out and never attaches
            // this listener.
            TextView back = this.createActionButton(R.string.v2_anim_layer_send_back, canBack, new PanelClickListener(this, 0));
            boolean canFront = overlay != null && overlay.getParent() == activity.canvasLayout;
            if (canFront) {
                activity.selectedText = overlay;
                activity.editorState.tab = "text";
                canFront = activity.canMoveSelection(1);
            }
            TextView front = this.createActionButton(R.string.v2_anim_layer_bring_forward, canFront, new PanelClickListener(this, 1));
            orderRow.addView(back, actionParams);
            LinearLayout.LayoutParams frontParams = new LinearLayout.LayoutParams(0, dp(44), 1.0f);
            frontParams.leftMargin = dp(8);
            orderRow.addView(front, frontParams);
            advancedSection.addView(orderRow);
        }
        panel.addView(this.wrapWithSpacing(advancedSection));

        ScrollView scroll = new ScrollView(this.getContext());
        // fillViewport stretches a short panel to the full body height. Turning off clipToPadding
        // lets content draw into the padding area while scrolling.
        scroll.setFillViewport(true);
        scroll.setClipToPadding(false);
        scroll.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Without the body container the built panel is simply dropped. This happens if the method
        // runs before onCreate.
        if (this.bodyContainer == null) {
            return;
        }
        // Clearing first ensures only one panel, text or font, is ever attached.
        this.bodyContainer.removeAllViews();
        this.bodyContainer.addView(scroll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the font panel the same way as the text panel: a fresh column of cards, wrapped in a
     * ScrollView and swapped into the body container.
     */
    public final void showFontPanel() {
        this.hideKeyboard();
        this.currentTab = 2;
        this.updateTabs();
        LinearLayout panel = this.createColumn();

        LinearLayout styleSection = this.createCard();
        styleSection.addView(this.createSection(
            this.getContext().getString(R.string.v2_anim_074_font_style_title),
            this.getContext().getString(R.string.v2_anim_074_font_style_hint)
        ));
        GridLayout grid = new GridLayout(this.getContext());
        // Two columns with four options give a 2x2 grid. addStyleOption spreads the width evenly
        // across each row.
        grid.setColumnCount(2);
        // The values 0 to 3 match the Typeface constants NORMAL, BOLD, ITALIC and BOLD_ITALIC,
        // which updatePreview also accepts.
        this.addStyleOption(grid, R.string.v2_anim_font_normal, 0);
        this.addStyleOption(grid, R.string.v2_anim_font_bold, 1);
        this.addStyleOption(grid, R.string.v2_anim_font_italic, 2);
        this.addStyleOption(grid, R.string.v2_anim_074_font_bold_italic, 3);
        styleSection.addView(grid);
        panel.addView(this.wrapWithSpacing(styleSection));

        // These keys are the only ones normalizeFont keeps. Any other stored font name shows as
        // the default option with the check mark.
        this.addFontOption(R.string.v2_anim_074_font_default, panel, "default");
        this.addFontOption(R.string.v2_anim_font_mono, panel, "mono");
        this.addFontOption(R.string.v2_anim_font_serif, panel, "serif");
        this.addFontOption(R.string.v2_anim_font_light, panel, "sans-light");
        this.addFontOption(R.string.v2_anim_font_condensed, panel, "sans-condensed");
        this.addFontOption(R.string.v2_anim_font_handwriting, panel, "cursive");
        ScrollView scroll = new ScrollView(this.getContext());
        scroll.setFillViewport(true);
        scroll.setClipToPadding(false);
        scroll.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        if (this.bodyContainer == null) {
            return;
        }
        this.bodyContainer.removeAllViews();
        this.bodyContainer.addView(scroll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds a two-line heading for a card: a bold 14sp title over a muted 12sp hint, each in a
     * fixed-height row.
     */
    public final LinearLayout createSection(String title, String hint) {
        LinearLayout wrap = new LinearLayout(this.getContext());
        wrap.setOrientation(LinearLayout.VERTICAL);
        wrap.addView(ViewFactory.createText(this.getContext(), title, 14.0f, ADOBE_TEXT, true), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(24)));
        wrap.addView(ViewFactory.createText(this.getContext(), hint, 12.0f, ADOBE_MUTED, false), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(23)));
        return wrap;
    }

    // === COLOR PICKER: hue slider + swatches en fila horizontal ===
    public final LinearLayout createColorPicker(int currentColor, ColorChangeListener2 listener) {
        LinearLayout column = new LinearLayout(this.getContext());
        column.setOrientation(LinearLayout.VERTICAL);

        // HUE SLIDER
        HueSliderView hue = new HueSliderView(this.getContext());
        // Sets the slider from the color being edited, so it opens at the current hue.
        hue.setColor(currentColor);
        // The slider's callbacks go through a ColorChangeListener with case 1, which wraps the
        // caller's ColorChangeListener2.
        hue.setListener(new ColorChangeListener(1, listener));
        column.addView(hue, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(34)));

        // colores fijos de acceso rápido
        int[] menu = new int[]{Color.WHITE, -15658735, -2752484, -27392, -13312, -13318311, -16745729, -10987818, -5287202, -53931};

        // FILA HORIZONTAL
        LinearLayout row = ViewFactory.createRow(this.getContext());
        row.setPadding(dp(2), dp(6), dp(2), 0);
        for (int c : menu) {
            View swatch = new View(getContext());
            // White swatches get a grey border so they stay visible on the white card. Every other
            // swatch has a border equal to its fill.
            swatch.setBackground(ViewFactory.borderedBackground(c, c == Color.WHITE ? 0xFFD0D2D5 : c, 16.0f, 1.0f, this.getContext()));
            // The swatch also receives the hue view, so that tapping a swatch moves the slider to
            // match.
            swatch.setOnClickListener(new ColorSwatchClickListener(hue, c, listener, 0));
            // Zero width with equal weight splits the row evenly, so the ten swatches share the
            // width minus their 2dp side margins.
            LinearLayout.LayoutParams sparams = new LinearLayout.LayoutParams(0, dp(32), 1.0f);
            sparams.setMargins(dp(2), 0, dp(2), 0);
            row.addView(swatch, sparams);
        }
        column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(38)));

        return column;
    }

    /**
     * SeekBar progress starts at 0 here, so values are shifted by min. For example, min 16, max
     * 96, value 10: range is 80 and progress is max(0, min(80, -6)), which is 0.
     */
    public final SeekBar createSeekBar(int min, int max, int value) {
        SeekBar slider = new SeekBar(this.getContext());
        int range = max - min;
        // A zero range, where min equals max, would give a bar with no span; the floor of 1 keeps
        // the maximum at least 1.
        slider.setMax(Math.max(1, range));
        slider.setProgress(Math.max(0, Math.min(range, value - min)));
        // controles con el color de acento de la paleta
        ColorStateList rail = ColorStateList.valueOf(0xFFE2E3E7);
        ColorStateList accent = ColorStateList.valueOf(ADOBE_BLUE);
        slider.setProgressTintList(accent);
        slider.setThumbTintList(accent);
        slider.setProgressBackgroundTintList(rail);
        return slider;
    }

    public final TextView createLabel(int titleRes) {
        return ViewFactory.createText(this.getContext(), this.getContext().getString(titleRes), 12.5f, ADOBE_MUTED, true);
    }

    /**
     * A disabled button gets grey text and no click listener, so the click argument is only used
     * when enabled is true.
     */
    public final TextView createActionButton(int titleRes, boolean enabled, View.OnClickListener click) {
        TextView button = ViewFactory.createText(this.getContext(), this.getContext().getString(titleRes), 11.8f, enabled ? ADOBE_TEXT : 0xFFB6B8BC, true);
        button.setGravity(Gravity.CENTER);
        button.setBackground(ViewFactory.borderedBackground(Color.WHITE, 0xFFE7E9ED, 11.0f, 1.0f, this.getContext()));
        button.setEnabled(enabled);
        if (enabled) {
            button.setOnClickListener(click);
        }
        return button;
    }

    public final View createDivider() {
        View line = new View(this.getContext());
        line.setBackgroundColor(0xFFE7E9ED);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(1));
        params.topMargin = dp(6);
        params.bottomMargin = dp(8);
        line.setLayoutParams(params);
        return line;
    }

    public final void addAlignButton(LinearLayout row, int labelRes, int gravity) {
        // The mask keeps only the horizontal gravity bits. Vertical bits in the stored gravity do
        // not affect which button is highlighted.
        boolean active = (this.style.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity;
        // An active button gets accent-colored text on white with a small elevation, matching how
        // the selected tab looks.
        TextView button = ViewFactory.createText(this.getContext(), this.getContext().getString(labelRes), 12.5f, active ? ADOBE_BLUE : 0xFF73777D, true);
        button.setGravity(Gravity.CENTER);
        button.setBackground(ViewFactory.roundedBackground(this.getContext(), active ? Color.WHITE : Color.TRANSPARENT, 9.0f));
        button.setElevation(active ? dp(1) : 0.0f);
        // ChoiceClickListener kind 0 carries the gravity constant. The same constant decides which
        // button is active on the next rebuild.
        button.setOnClickListener(new ChoiceClickListener(this, gravity, 0));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(36), 1.0f);
        params.setMargins(dp(2), 0, dp(2), 0);
        row.addView(button, params);
    }

    /**
     * Adds one font-style cell to the grid. It is highlighted when the style's fontStyle equals
     * the value this cell stands for.
     */
    public final void addStyleOption(GridLayout grid, int labelRes, int fontStyle) {
        boolean active = this.style.fontStyle == fontStyle;
        TextView button = ViewFactory.createText(this.getContext(), this.getContext().getString(labelRes), 13.5f, active ? ADOBE_BLUE : ADOBE_TEXT, true);
        button.setGravity(Gravity.CENTER);
        button.setBackground(ViewFactory.borderedBackground(active ? ADOBE_BLUE_LIGHT : 0xFFF7F7F9, active ? 0xFFFFC7D0 : ADOBE_BORDER, 11.0f, 1.0f, this.getContext()));
        button.setOnClickListener(new ChoiceClickListener(this, fontStyle, 2));
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = 0;
        params.height = dp(42);
        // Integer.MIN_VALUE is GridLayout.UNDEFINED, so the cell goes into the next free column.
        // Weight 1 with width 0 splits each row into two equal cells.
        params.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        grid.addView(button, params);
    }

    /**
     * The match uses the normalized stored name, so a null or unknown font name marks the
     * "default" row as active.
     */
    public final void addFontOption(int labelRes, LinearLayout target, String fontName) {
        String normalized = normalizeFont(this.style.fontName);
        boolean active = fontName.equals(normalized);
        LinearLayout row = ViewFactory.createRow(this.getContext());
        row.setPadding(dp(14), dp(6), dp(12), dp(6));
        row.setBackground(ViewFactory.borderedBackground(active ? ADOBE_BLUE_LIGHT : Color.WHITE, active ? 0xFFFFC7D0 : ADOBE_BORDER, 14.0f, 1.0f, this.getContext()));
        TextView label = ViewFactory.createText(this.getContext(), this.getContext().getString(labelRes), 14.0f, ADOBE_TEXT, true);
        row.addView(label, new LinearLayout.LayoutParams(0, dp(46), 1.0f));
        TextView sample = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_font_sample_aa), 24.0f, active ? ADOBE_BLUE : ADOBE_TEXT, false);
        sample.setGravity(Gravity.CENTER);
        // The sample uses this row's typeface together with the style currently selected, so
        // switching style changes every sample on the next rebuild.
        sample.setTypeface(typefaceFor(fontName), this.style.fontStyle);
        row.addView(sample, new LinearLayout.LayoutParams(dp(70), dp(46)));
        // Only the active row gets the check mark, so at most one row has it.
        if (active) {
            TextView check = ViewFactory.createText(this.getContext(), this.getContext().getString(R.string.v2_anim_symbol_check), 18.0f, ADOBE_BLUE, true);
            check.setGravity(Gravity.CENTER);
            row.addView(check, new LinearLayout.LayoutParams(dp(34), dp(46)));
        }
        // FontClickListener case 2 carries this row's font key.
        row.setOnClickListener(new FontClickListener(2, this, fontName));
        LinearLayout holder = new LinearLayout(this.getContext());
        // The bottom padding spaces the rows. Each row keeps its fixed 58dp height inside the
        // holder.
        holder.setPadding(0, 0, 0, dp(7));
        holder.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(58)));
        target.addView(holder);
    }

    /**
     * Wraps a card with a 10dp gap below it, so cards stacked in a column do not touch.
     */
    public final LinearLayout wrapWithSpacing(LinearLayout child) {
        LinearLayout wrap = new LinearLayout(this.getContext());
        wrap.setPadding(0, 0, 0, dp(10));
        wrap.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return wrap;
    }

    /**
     * Builds the white bordered card used for every section, with 14dp sides, 12dp top and bottom
     * padding and a slight elevation.
     */
    public final LinearLayout createCard() {
        LinearLayout card = new LinearLayout(this.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(14), dp(12), dp(14), dp(12));
        // tarjeta blanca con borde suave
        card.setBackground(ViewFactory.borderedBackground(Color.WHITE, ADOBE_BORDER, 16.0f, 1.0f, this.getContext()));
        card.setElevation(dp(0.5f));
        return card;
    }

    /**
     * Builds the scrolling column that holds the cards. Its extra bottom padding keeps the last
     * card clear of the screen edge.
     */
    public final LinearLayout createColumn() {
        LinearLayout column = new LinearLayout(this.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(16), dp(8), dp(16), dp(18));
        return column;
    }

    /**
     * Copies the style into the preview with limits. A null or blank text shows the placeholder
     * string. Size is clamped to 16 to 56, so 80 shows as 56 and 10 as 16. Stroke width is capped
     * at 6. Any fontStyle outside 0 to 3 falls back to 0.
     */
    public final void updatePreview() {
        if (this.previewView == null) {
            return;
        }
        // The null check must come before trim, which would throw on a null text.
        String text = this.style.text == null ? "" : this.style.text;
        if (text.trim().isEmpty()) {
            text = this.getContext().getString(R.string.v2_anim_072_preview_placeholder);
        }
        this.previewView.setText(text);
        this.previewView.setTextSize(Math.max(16.0f, Math.min(56.0f, this.style.textSize)));
        this.previewView.setFillColor(this.style.fillColor);
        this.previewView.setStrokeColor(this.style.strokeColor);
        this.previewView.setStrokeWidth(Math.min(6.0f, this.style.strokeWidth));
        this.previewView.setGravity(this.style.gravity);
        this.previewView.setTypeface(typefaceFor(this.style.fontName), this.style.fontStyle >= 0 && this.style.fontStyle <= 3 ? this.style.fontStyle : 0);
    }

    /**
     * Does nothing before onCreate, because inputField is still null then.
     */
    public final void hideKeyboard() {
        EditText edit = this.inputField;
        if (edit != null) {
            edit.clearFocus();
            /** @noinspection DataFlowIssue*/
            InputMethodManager manager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // Uses the input field's window token, which identifies the window whose keyboard
                // should close.
                manager.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
            }
        }
    }

    /**
     * Converts a dp value to pixels through ViewFactory using this dialog's context. Every size in
     * this class passes through here.
     */
    public final int dp(float value) {
        return ViewFactory.dp(this.getContext(), value);
    }

    @Override
    public final void show() {
        // The layout is set after super.show, so it applies to the window as it is actually shown
        // and makes the dialog fill the screen in both directions.
        super.show();
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Returns the name unchanged only if it is one of the five known keys; everything else,
     * including null, becomes "default". equals is called on the literals, so a null argument does
     * not throw.
     */
    public static String normalizeFont(String fontName) {
        return !"mono".equals(fontName) && !"serif".equals(fontName) && !"sans-light".equals(fontName) && !"sans-condensed".equals(fontName) && !"cursive".equals(fontName) ? "default" : fontName;
    }

    /**
     * Maps a font key to a Typeface after normalizing it. For example, "sans-light" gives
     * Typeface.create("sans-serif-light", NORMAL), and an unknown name such as "comic" gives
     * Typeface.DEFAULT.
     */
    public static Typeface typefaceFor(String fontName) {
        String normalized = normalizeFont(fontName);
        if ("mono".equals(normalized)) {
            return Typeface.MONOSPACE;
        }
        if ("serif".equals(normalized)) {
            return Typeface.SERIF;
        }
        if ("sans-light".equals(normalized)) {
            return Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        if ("sans-condensed".equals(normalized)) {
            return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        }
        // The cursive family is built by name. Any remaining key, which after normalizing can only
        // be "default", returns Typeface.DEFAULT.
        return "cursive".equals(normalized) ? Typeface.create("cursive", Typeface.NORMAL) : Typeface.DEFAULT;
    }

    /** Color de acento */
    private static final int ADOBE_BLUE       = 0xFFD6001C;

    /** Versión clara del acento para fondos seleccionados */
    private static final int ADOBE_BLUE_LIGHT = 0xFFFFEEF1;

    /** Fondo claro para la barra de tabs (Text / Font) */
    private static final int ADOBE_LAVENDER   = 0xFFEDEEF1;

    /** Borde sutil */
    private static final int ADOBE_BORDER     = 0xFFE7E9ED;

    /** Texto principal fuerte */
    private static final int ADOBE_TEXT       = 0xFF17181A;

    /** Texto secundario / iconos inactivos */
    private static final int ADOBE_MUTED      = 0xFF73777D;

    /** Texto muy claro (placeholders) */
    private static final int ADOBE_MUTED_2    = 0xFF9A9DA3;

}
