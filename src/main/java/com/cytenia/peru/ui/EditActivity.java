/*
 * Edits one user's profile: it reads the user's id, name and image from the launching intent's
 * extras, binds the layout's five text inputs and their layouts, and shows the name and either the
 * loaded image or a default drawable. onCreate clears the inputs, disables the editable fields and
 * shows a loading dialog, then queues an asynchronous getUser request whose callback is handed
 * this activity. Each validate method either clears its error or sets it and moves focus to the
 * failing input. A picked image is copied into the cache, and its path is kept in
 * selectedImagePath for later use. Upload progress is written into the secondary dialog's message.
 */
package com.cytenia.peru.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.cytenia.peru.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.BackPressedCallback;
import unnamed.EditScreenContract;
import unnamed.InputTextWatcher;
import unnamed.AppDialog;
import unnamed.RefreshAction;
import unnamed.ClickListenerAction;
import unnamed.DialogUtils;
import unnamed.WindowHelper;
import unnamed.StringUtils;
import unnamed.AppHolder;
import unnamed.ViewClickAction;
import unnamed.ImageUtils;

public class EditActivity extends AppCompatActivity implements EditScreenContract {

    public static final int NO_FLAGS = 0;
    // Request code used when picking a new profile image
    public final int PICK_IMAGE_REQUEST = 1557;
    /**
     * Filled from the intent extras in onCreate; userId is passed as both arguments of the getUser
     * request.
     */
    public int userId;
    public String userName;
    public String imageUrl;
    public ImageView profileImage;
    public ImageView editPhotoButton;
    public TextView nameText;

    public EditText emailInput;
    public EditText nameInput;
    public EditText facebookInput;
    public EditText twitterInput;
    public EditText instagramInput;
    public TextInputLayout emailLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout facebookLayout;
    public TextInputLayout twitterLayout;
    public TextInputLayout instagramLayout;
    public Button saveButton;

    /**
     * Shown while the user data loads; dismissLoading closes it.
     */
    public AppDialog loadingDialog;
    /**
     * Absolute path of the cached copy of the picked image; null until a pick is copied, and left
     * at its old value when a later copy fails.
     */
    public String selectedImagePath;
    /**
     * Read only by onProgressUpdate, which drops updates while this is null.
     */
    public AppDialog secondaryDialog;


    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Bundle.getInt returns 0 when "id" is absent, and getString returns null for a missing
        // "name" or "image".
        Bundle extras = getIntent().getExtras();
        userId = extras.getInt("id");
        userName = extras.getString("name");
        imageUrl = ImageUtils.trimOrEmpty(extras.getString("image"));


        setContentView(R.layout.activity_edit);
        WindowHelper.setup(this);
        getOnBackPressedDispatcher().addCallback(this,
                new BackPressedCallback(4, this));
        // Applied after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        editPhotoButton = findViewById(R.id.image_view_edit_activity_name_edit_photo);
        nameText = findViewById(R.id.text_view_name_user);

        emailInput = findViewById(R.id.edit_input_email);
        nameInput = findViewById(R.id.edit_input_name);
        facebookInput = findViewById(R.id.edit_input_facebook);
        twitterInput = findViewById(R.id.edit_input_twitter);
        instagramInput = findViewById(R.id.edit_input_instragram);

        emailLayout = findViewById(R.id.edit_input_layout_email);
        nameLayout = findViewById(R.id.edit_input_layout_name);
        facebookLayout = findViewById(R.id.edit_input_layout_facebook);
        twitterLayout = findViewById(R.id.edit_input_layout_twitter);
        instagramLayout = findViewById(R.id.edit_input_layout_instragram);

        profileImage = findViewById(R.id.image_view_edit_activity_user_profile);
        saveButton = findViewById(R.id.edit_button);


        // Each input gets its own watcher, built with this activity and that same EditText.
        emailInput.addTextChangedListener(new InputTextWatcher(this, emailInput, 0));
        nameInput.addTextChangedListener(new InputTextWatcher(this, nameInput, 0));
        facebookInput.addTextChangedListener(new InputTextWatcher(this, facebookInput, 0));
        twitterInput.addTextChangedListener(new InputTextWatcher(this, twitterInput, 0));
        instagramInput.addTextChangedListener(new InputTextWatcher(this, instagramInput, 0));

        saveButton.setOnClickListener(new ClickListenerAction(4, this));
        editPhotoButton.setOnClickListener(new ViewClickAction(9, this));

        nameText.setText(userName);

        // When the image string fails the ImageUtils check, the bundled profile drawable is shown
        // instead of loading a URL.
        if (!ImageUtils.isValidString(imageUrl)) {
            profileImage.setImageResource(R.drawable.profile);
        } else {
            ImageUtils.loadProfileImage(imageUrl, profileImage, 100, 80, true);
        }

        // The fields are disabled and the dialog is shown before the request is queued, so nothing
        // is editable until the callback runs; the name field is prefilled from the extra, and the
        // other inputs start empty.
        setFieldsEnabled(false);
        loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.loading_user_data));

        nameInput.setText(userName != null ? userName : "");
        emailInput.setText("");
        facebookInput.setText("");
        twitterInput.setText("");
        instagramInput.setText("");

        // enqueue returns at once; the response is handled on the callback object, not in this
        // method.
        AppHolder.getInstance().getService().getUser(userId, userId).enqueue(new RefreshAction(16, this));
    }

    /**
     * Skips the call when no dialog exists or it is already hidden, and swallows any exception
     * from dismiss so callers never see one.
     */
    public final void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    public static boolean isHttpUrl(String url) {
        String safe = url == null ? "" : url.trim();
        return safe.startsWith("http://") || safe.startsWith("https://");
    }

    /**
     * requestFocus returns false when the view cannot take focus, for example while it is
     * disabled, and the soft input mode is then left alone.
     */
    public final void focusView(View view) {
        if (view.requestFocus()) {
            // The keyboard is forced open only when focus actually moved.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
    }

    public final boolean validateName() {
        String text = nameInput.getText().toString().trim();

        // Both tests use the trimmed text, so surrounding spaces do not count toward the three
        // characters; "  ab" fails.
        if (!text.isEmpty() && text.length() >= 3) {
            nameLayout.setErrorEnabled(false);
            return true;
        }

        // setError shows the message on the layout, and focus moves to the name input so the user
        // lands on the bad field.
        nameLayout.setError(getString(R.string.error_short_value));
        focusView(nameInput);
        return false;
    }

    /**
     * An empty or all-space email counts as valid, so the field is optional.
     */
    public final boolean validateEmail() {
        String emailValidator = emailInput.getText().toString().trim();

        if (emailValidator.length() == 0) {
            return true;
        }

        String emailValue = StringUtils.textOf(emailInput);

        if (emailValue.isEmpty() || TextUtils.isEmpty(emailValue) || !Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
            emailLayout.setError(getString(R.string.error_mail_valide));
            focusView(emailInput);
            return false;
        }

        emailLayout.setErrorEnabled(false);
        return true;
    }

    public final boolean validateFacebook() {
        String facebookValidator = facebookInput.getText().toString().trim();

        if (facebookValidator.length() == 0) {
            return true;
        }

        if (!URLUtil.isValidUrl(facebookInput.getText().toString())) {
            facebookLayout.setError(getString(R.string.invalide_url));
            focusView(facebookInput);
            return false;
        }

        facebookLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * Same rule as validateFacebook, applied to the Instagram input.
     */
    public final boolean validateInstagram() {
        String instagramValidator = instagramInput.getText().toString().trim();

        if (instagramValidator.length() == 0) {
            return true;
        }

        if (!URLUtil.isValidUrl(instagramInput.getText().toString())) {
            instagramLayout.setError(getString(R.string.invalide_url));
            focusView(instagramInput);
            return false;
        }

        instagramLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * Same rule as validateFacebook, applied to the Twitter input.
     */
    public final boolean validateTwitter() {
        String twitterValidator = twitterInput.getText().toString().trim();

        if (twitterValidator.length() == 0) {
            return true;
        }

        if (!URLUtil.isValidUrl(twitterInput.getText().toString())) {
            twitterLayout.setError(getString(R.string.invalide_url));
            focusView(twitterInput);
            return false;
        }

        twitterLayout.setErrorEnabled(false);
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for PICK_IMAGE_REQUEST that carries data is handled; cancelled
        // picks and other request codes fall through with no change.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {

                // The persistable read grant is tried only below API 33, and any failure, such as
                // a URI that offers no persistable grant, is ignored.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    try {
                        getContentResolver().takePersistableUriPermission(
                                imageUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                        );
                    } catch (Exception ignore) {
                    }
                }

                // Copy the picked image into the cache so it can be uploaded later
                File copy = new File(getCacheDir(), "profile_selected.png");

                // The fixed file name means each new pick overwrites the last copy. If
                // openInputStream returns null, in.read throws and the catch below shows the
                // toast.
                try (InputStream in = getContentResolver().openInputStream(imageUri);
                     OutputStream out = new FileOutputStream(copy)) {

                    // Copies in 8192-byte chunks until read returns -1, writing only the len bytes
                    // actually read.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();

                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.app_image_read_error), Toast.LENGTH_SHORT).show();
                    // Returning here leaves selectedImagePath and the preview unchanged.
                    return;
                }

                selectedImagePath = copy.getAbsolutePath();

                // The preview is loaded from the cached file, with the profile drawable as both
                // placeholder and error image.
                Glide.with(profileImage)
                        .load(copy)
                        .placeholder(R.drawable.profile)
                        .error(R.drawable.profile)
                        .into(profileImage);
            }
        }
    }

    /** Upload progress of the new photo, shown in the saving dialog. */
    @Override
    public final void onProgressUpdate(int percent) {
        if (secondaryDialog != null) {
            // The percent is appended to the localised text; for example, 42 gives the text, a
            // space, then "42%".
            secondaryDialog.setMessage(getString(R.string.progress_login) + " " + percent + "%");
        }
    }

    /**
     * The null checks let this run before the views are bound; the name input is not toggled here.
     */
    public final void setFieldsEnabled(boolean enabled) {
        if (saveButton != null) saveButton.setEnabled(enabled);
        if (emailInput != null) emailInput.setEnabled(enabled);
        if (facebookInput != null) facebookInput.setEnabled(enabled);
        if (twitterInput != null) twitterInput.setEnabled(enabled);
        if (instagramInput != null) instagramInput.setEnabled(enabled);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home/up item is handled here, by closing the activity; every other item
        // goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
