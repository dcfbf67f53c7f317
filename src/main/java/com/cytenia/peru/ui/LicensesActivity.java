/*
 * Shows the bundled open-source licenses page in a WebView under a toolbar with an up button,
 * padding the top bar and the web view by the window insets.
 */
package com.cytenia.peru.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cytenia.peru.R;

import unnamed.WindowHelper;

public class LicensesActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // prepareWindow runs before super.onCreate, and applyWindowFlags runs only after
    // setContentView; keep this order.
    WindowHelper.prepareWindow(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_licenses);
    WindowHelper.applyWindowFlags(this);
    // Either inset view may be absent from the layout, and a missing one is skipped rather than
    // passed on.
    View topBar = findViewById(R.id.licenses_top_bar_container);
    if (topBar != null) WindowHelper.applyTopInset(topBar);
    View root = findViewById(R.id.web);
    if (root != null)
      WindowHelper.applyBottomInset(root);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.open_source_licenses));
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    WebView handler = findViewById(R.id.web);
    // The asset page is shown as static HTML with scripts turned off.
    handler.getSettings().setJavaScriptEnabled(false);
    handler.loadUrl("file:///android_asset/licenses.html");
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow acts as the back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
