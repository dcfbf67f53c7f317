package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.cytenia.peru.R;

/** Edge-to-edge window set-up shared by the screens: content draws behind the system bars and the
 * views that border them take the bars' size as extra padding. */
public final class WindowHelper {

    private WindowHelper() {
    }

    /** Before super.onCreate: the decor stops fitting the system bars. */
    public static void prepareWindow(Activity activity) {
        // With fitting off, the bars' size no longer reaches the decor as padding. Each view that
        // borders a bar must add it itself, as padBySystemBars does.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    /** After setContentView: the bars become transparent over the content. */
    public static void applyWindowFlags(Activity activity) {
        Window window = activity.getWindow();
        // Transparent colours only reveal content if the window draws behind the bars, which
        // prepareWindow sets up.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** After setContentView: the layout's toolbar becomes the action bar, with an up arrow, below
     * the status bar. */
    public static void setup(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        // Needs a view with id toolbar in the content. Without one, setSupportActionBar(null)
        // leaves no action bar and this call throws.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applyTopInset(toolbar);
    }

    public static void applyTopInset(View view) {
        padBySystemBars(view, true, false);
    }

    public static void applyBottomInset(View view) {
        padBySystemBars(view, false, true);
    }

    /** Before setContentView: content draws behind transparent system bars. */
    public static void makeStatusBarTransparent(Activity activity) {
        // prepareWindow runs first so the transparent bars show the content beneath them.
        prepareWindow(activity);
        applyWindowFlags(activity);
    }

    /** After setContentView: dark icons on the light bars. */
    public static void applySystemBars(Activity activity) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        // false sets the dark-bar appearance, in which the status icons draw light.
        if (controller != null) controller.setAppearanceLightStatusBars(false);
    }

    public static InsetsCompat capturePadding(View view) {
        // A snapshot of the padding now, to serve as a fixed base that inset padding is added to.
        return new InsetsCompat(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    /** Asks for insets now if the view is attached, else as soon as it is. */
    public static void requestInsetsWhenAttached(View view) {
        // Insets only reach attached views, so a request made before attach would be lost.
        if (view.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(view);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removed first, so the request happens on the first attach only.
                v.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A dialog's edge-to-edge window also draws into a display cutout's short edges. */
    public static void configure(Window window, android.content.Context context) {
        // The cutout mode exists from API 28.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    private static void padBySystemBars(View view, boolean top, boolean bottom) {
        // Read once, outside the listener. Each pass sets base plus bar, so repeated passes never
        // add the bar twice. With top padding 8 and a status bar of 24, every pass gives 32.
        final int paddingLeft = view.getPaddingLeft();
        final int paddingTop = view.getPaddingTop();
        final int paddingRight = view.getPaddingRight();
        final int paddingBottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(paddingLeft, paddingTop + (top ? bars.top : 0), paddingRight, paddingBottom + (bottom ? bars.bottom : 0));
            // Not consumed, so other views still receive the same insets.
            return insets;
        });
        // Asks for a pass now, so the padding applies even when insets were dispatched before the
        // listener existed.
        ViewCompat.requestApplyInsets(view);
    }
}
