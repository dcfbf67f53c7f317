/*
 * Collects name, e-mail and message for a support request; the send button's ClickListenerAction
 * gets the activity. Each validate method checks one field through require, which sets or clears
 * that field's error text and moves focus to it when it fails. Name and message need at least 3
 * characters from StringUtils.textOf, for example "Al" fails. The e-mail must match Android's
 * Patterns.EMAIL_ADDRESS.
 */
package com.cytenia.peru.ui;

import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.R;

import unnamed.AppDialog;
import unnamed.ClickListenerAction;
import unnamed.StringUtils;
import unnamed.WindowHelper;

/** A message to the app's support: name, e-mail and message, each required. */
public class SupportActivity extends AppCompatActivity {

    public EditText nameInput;
    public EditText emailInput;
    public EditText messageInput;
    public AppDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        WindowHelper.setup(this);
        nameInput = findViewById(R.id.support_input_name);
        emailInput = findViewById(R.id.support_input_email);
        messageInput = findViewById(R.id.support_input_message);
        findViewById(R.id.support_button_send).setOnClickListener(new ClickListenerAction(12, this));
    }

    public boolean validateName() {
        return require(nameInput, StringUtils.textOf(nameInput).length() >= 3, R.string.error_short_value);
    }

    public boolean validateEmail() {
        return require(emailInput, Patterns.EMAIL_ADDRESS.matcher(StringUtils.textOf(emailInput)).matches(), R.string.error_mail_valide);
    }

    public boolean validateMessage() {
        return require(messageInput, StringUtils.textOf(messageInput).length() >= 3, R.string.error_short_value);
    }

    private boolean require(EditText input, boolean valid, int error) {
        // A null error clears a message left by an earlier failed check once the field is
        // corrected.
        input.setError(valid ? null : getString(error));
        // Focus moves to the field that fails, so the user lands on the input to correct.
        if (!valid) input.requestFocus();
        return valid;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
