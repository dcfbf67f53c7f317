package com.cytenia.peru.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cytenia.peru.R;

import unnamed.ImageUtils;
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
        userId = getIntent().getIntExtra("id", 0);
        String name = getIntent().getStringExtra("name");

        Toolbar toolbar = findViewById(R.id.toolbar);
        WindowHelper.applyTopInset(toolbar);
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.text_view_user_name)).setText(name);
        ImageUtils.loadProfileImage(getIntent().getStringExtra("image"), (ImageView) findViewById(R.id.circle_image_view_user), 200, 200, true);
        findViewById(R.id.text_view_user_trusted).setVisibility(
                "true".equals(getIntent().getStringExtra("trusted")) ? View.VISIBLE : View.GONE);

        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("user", userId);
            args.putString("type", "created");
            UserPacksFragment fragment = new UserPacksFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_user_packs, fragment).commit();
        }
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
