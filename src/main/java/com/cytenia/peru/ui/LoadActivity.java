/*
 * Resolves which pack to open, from a deep-link path or from the launch extras, then requests it
 * by id through the app component, passing this activity to a RefreshAction callback. Before the
 * request it sets skipEntry. A notification launch by a user not marked subscribed may skip entry
 * only if the shared timer in EntryTimerState is neither running nor finished, and has either
 * never started or started within five seconds, and the user has already had a first entry. The
 * lists are created just before the request, so they exist, empty, before any callback can reach
 * them.
 */
package com.cytenia.peru.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.R;

import java.util.ArrayList;

import unnamed.AppHolder;
import unnamed.EntryTimerState;
import unnamed.RefreshAction;
import unnamed.WindowHelper;

public class LoadActivity extends AppCompatActivity {

  /**
   * Compared with EntryTimerState.startCount to tell that the timer never started.
   */
  public static final int DEFAULT_VALUE = 0;
  public ArrayList pendingItems = new ArrayList();
  public Integer shareId;
  public Integer retryCount = 0;
  public boolean fromNotification = false;
  public boolean skipEntry = false;
  public static final int MAX_RETRIES = 2;

  public ArrayList loadedItems;
  public ArrayList tags;
  public ArrayList urls;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    WindowHelper.prepareWindow(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_load);
    WindowHelper.applyWindowFlags(this);
    View statusInset = findViewById(R.id.load_status_bar_inset);
    if (statusInset != null)
      WindowHelper.applyTopInset(statusInset);
    View progressInset = findViewById(R.id.load_bottom_progress);
    if (progressInset != null)
      WindowHelper.applyBottomInset(progressInset);
    Uri data = getIntent().getData();
    if (data == null) {
      Bundle intentExtras = getIntent().getExtras();
      if (intentExtras != null) {
         // getInt gives 0 when the extras lack an id; with no data and no extras, shareId stays
         // null.
         shareId = intentExtras.getInt("id");
         fromNotification = "notification".equals(intentExtras.getString("from"));
      }
    } else {
      // A deep link such as /share/42.html yields shareId 42; any other path, or none, gives 0, a
      // pack the server lacks, so the user lands on the home screen.
      try {
        shareId = Integer.parseInt(String.valueOf(data.getPath()).replace("/share/", "").replace(".html", ""));
      } catch (NumberFormatException e) {
        shareId = 0;
      }
    }
    // Entrada por notificacao de usuario nao inscrito: consulta o estado do timer em EntryTimerState
    boolean shouldSkip = false;
    
    if (fromNotification && !EntryTimerState.getCachedItems(getApplicationContext()).isEmpty() && !isFinishing() && !isDestroyed()) {
      SharedPreferences prefs = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);
      SharedPreferences.Editor edit = prefs.edit();
      // A missing key reads as an empty string, which counts as not subscribed.
      String isSubscribed = prefs.contains("SUBSCRIBED") ? prefs.getString("SUBSCRIBED", null) : "";
      if (!"TRUE".equals(isSubscribed)) {
        boolean canSkipDeadTimer = false;
        synchronized (EntryTimerState.LOCK) {
          long clean = SystemClock.elapsedRealtime();
          boolean neverStarted = EntryTimerState.startCount == DEFAULT_VALUE;
          long lastStart = EntryTimerState.lastStartedAt;
          boolean started = lastStart > 0L;
          // Example: a start at 10000 ms with the clock now at 14000 ms gives a gap of 4000, so
          // recent; at 16000 ms the gap is 6000 and it is not.
          boolean recent = clean - lastStart <= 5000L;
          if (neverStarted || started && recent) {
            if (!EntryTimerState.running) {
              if (!EntryTimerState.finished)
                canSkipDeadTimer = true;
            }
          }
        }
        if (canSkipDeadTimer) {
          String isFirst = prefs.contains("first") ? prefs.getString("first", null) : "";
          boolean firstEntryToday = "true".equalsIgnoreCase(isFirst);
          SharedPreferences notificationPrefs = getSharedPreferences("notification_app_open_state", MODE_PRIVATE);
          boolean seenOnce = notificationPrefs.getBoolean("notification_entry_seen_once", false);
          // On the first notification entry that qualifies, neither condition holds, so the flag
          // is stored and the entry runs; a later qualifying entry then skips.
          if (firstEntryToday || seenOnce) {
            shouldSkip = true;
          } else {
            notificationPrefs.edit().putBoolean("notification_entry_seen_once", true).apply();
          }
        }
      }
    }
    this.skipEntry = shouldSkip;
    pendingItems = new ArrayList();
    loadedItems = new ArrayList();
    tags = new ArrayList();
    urls = new ArrayList();
    tags.add("");

    AppHolder.getInstance().getComponent().getPackById(shareId).enqueue(
            new RefreshAction(26, this)
            );
  }

  /** The pack cannot be had: the user lands on the home screen instead. */
  public final void openHome() {
    startActivity(new Intent(this, HomeActivity.class));
    // finish removes this screen, so pressing back from home does not return to the loading
    // screen.
    finish();
  }

}
