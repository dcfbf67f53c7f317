package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/** Sizes in dp, rounded backgrounds and text colours for the app's dialogs. */
public final class DialogStyleUtil {
    /**
     * Converts dp to whole pixels through ViewFactory.
     */
    public static int dp(Context context, float dp) {
        return ViewFactory.dp(context, dp);
    }

    /** A rectangle of color with corners of radius px and an outline of strokeWidth px in strokeColor. */
    public static Drawable roundedDrawable(int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Radius and stroke width are pixels, not dp; convert them with dp first.
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /** Gives the text views under view dark text, or light text when dark is set. */
    public static void applyContentStyle(Context context, View view, boolean dark) {
        // Every TextView at any depth is recoloured, buttons included; other views that are not
        // groups are left alone. 0xDE000000 is black at about 87% opacity.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(dark ? 0xFFFFFFFF : 0xDE000000);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyContentStyle(context, group.getChildAt(i), dark);
            }
        }
    }
}
