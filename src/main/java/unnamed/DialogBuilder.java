/*
 * Each setter resolves text from the context, stores it in params and returns this for chaining.
 * show() builds a fresh AlertDialog.Builder from params on every call and displays it.
 * fontFamilies and statusCode are not read by any method here.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Collects a dialog in its DialogParams and shows it as an AlertDialog. */
public final class DialogBuilder {

    public final DialogParams params = new DialogParams();
    /** A font fetch's answer (FontProvider): the font families (a List of FontRequestResult[]) and its status, 0 for ok. */
    public Object fontFamilies;
    public int statusCode;
    private final Context context;
    /**
     * Stays 0 unless the two-argument constructor sets it; AlertDialog.Builder treats 0 as the
     * context's default dialog theme.
     */
    private int theme;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /** A dialog in the given theme overlay. */
    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public DialogBuilder setTitle(int titleId) {
        // getText keeps any styled spans in the resource, unlike getString.
        params.title = context.getText(titleId);
        return this;
    }

    public DialogBuilder setMessage(int messageId) {
        params.message = context.getText(messageId);
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        // Resolves the id and defers to the CharSequence overload, so both paths set the same two
        // fields.
        return setNegativeButton(context.getText(textId), listener);
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    public AlertDialog show() {
        // cancelable is true unless params is changed; onClick and autoCommit are not passed to
        // the builder here.
        return new AlertDialog.Builder(context, theme)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setCancelable(params.cancelable)
                .show();
    }
}
