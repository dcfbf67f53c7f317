package com.google.android.play.core.hsdp.service;

import android.app.Activity;

/** Stand-in for Play Core's activity that hosts a service-based UI (Play Core is not served): the
 * UI session and whether the UI has been shown. */
public class HsdpShimActivity extends Activity {
    public Object a;
    public boolean b;
}
