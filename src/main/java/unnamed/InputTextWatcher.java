/*
 * Re-runs one of the profile edit screen's validators after every text change. The watcher finds
 * its EditText by reference among the activity's input fields and calls the matching validate
 * method.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cytenia.peru.ui.EditActivity;

/** Kind 0: a field of the profile edit screen is checked again each time its text changes. */
public final class InputTextWatcher implements TextWatcher {
    private final Object target;
    private final EditText input;
    private final int kind;

    public InputTextWatcher(Object target, EditText input, int kind) {
        this.target = target;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any kind other than 0 does nothing. For kind 0, target must be an EditActivity or the
        // cast throws a ClassCastException.
        if (kind != 0) return;
        EditActivity activity = (EditActivity) target;
        // Inputs are compared by identity, so an EditText that is none of the five fields triggers
        // no validation.
        if (input == activity.nameInput) activity.validateName();
        else if (input == activity.emailInput) activity.validateEmail();
        else if (input == activity.facebookInput) activity.validateFacebook();
        else if (input == activity.twitterInput) activity.validateTwitter();
        else if (input == activity.instagramInput) activity.validateInstagram();
    }
}
