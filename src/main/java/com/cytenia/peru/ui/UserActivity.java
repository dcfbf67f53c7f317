/*
 * Shows a profile built entirely from the launching intent's extras, with a fragment listing the
 * packs the user created and a menu that depends on who is signed in. onCreate keeps the "id"
 * extra in userId, which the menu setup and the block action later compare with the stored
 * signed-in id.
 */
package com.cytenia.peru.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cytenia.peru.R;

import unnamed.ImageUtils;
import unnamed.PreferenceStore;
import unnamed.UserPacksFragment;
import unnamed.WindowHelper;

/** A user's profile (extras "id", "name", "image", "trusted") over the packs they made. */
public class UserActivity extends AppCompatActivity {

    public int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowHelper.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        WindowHelper.applyWindowFlags(this);
        // A missing "id" extra gives 0, so the menu then compares the stored id with "0".
        userId = getIntent().getIntExtra("id", 0);
        String name = getIntent().getStringExtra("name");

        Toolbar toolbar = findViewById(R.id.toolbar);
        WindowHelper.applyTopInset(toolbar);
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.text_view_user_name)).setText(name);
        ImageUtils.loadProfileImage(getIntent().getStringExtra("image"), (ImageView) findViewById(R.id.circle_image_view_user), 200, 200, true);
        // Only the exact string "true" shows the badge; any other case, another value or a missing
        // extra hides it.
        findViewById(R.id.text_view_user_trusted).setVisibility(
                "true".equals(getIntent().getStringExtra("trusted")) ? View.VISIBLE : View.GONE);

        // On recreation the fragment manager restores the earlier fragment, so a new one added
        // here would replace it and lose its state.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("user", userId);
            args.putString("type", "created");
            UserPacksFragment fragment = new UserPacksFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_user_packs, fragment).commit();
        }
    }

    /** The signed-in user may edit their own profile, and block anyone else. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user, menu);
        PreferenceStore store = new PreferenceStore(this);
        // Both checks are exact string matches: "LOGGED" must be "TRUE", and userId 42 is the
        // user's own profile only when "ID_USER" holds "42".
        boolean signedIn = "TRUE".equals(store.getString("LOGGED"));
        boolean own = String.valueOf(userId).equals(store.getString("ID_USER"));
        menu.findItem(R.id.action_edit_profile).setVisible(signedIn && own);
        menu.findItem(R.id.action_block_user).setVisible(signedIn && !own);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_edit_profile) {
            // All extras of this intent ("id", "name", "image", "trusted") are copied, so the edit
            // screen starts from the same profile data.
            startActivity(new Intent(this, EditActivity.class).putExtras(getIntent()));
            return true;
        }
        if (item.getItemId() == R.id.action_block_user) {
            PreferenceStore store = new PreferenceStore(this);
            // The block is stored under the signed-in user's id together with this profile's id
            // and name; the screen stays open.
            store.block(store.getString("ID_USER"), String.valueOf(userId), getIntent().getStringExtra("name"));
            Toast.makeText(this, R.string.user_blocked, Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
