/*
 * Checks that the licences screen loads its bundled asset page in a WebView, titles its toolbar,
 * and finishes when the up arrow is tapped. The upButton helper is also used by other test classes
 * in this package.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.cytenia.peru.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicensesActivityTest {

    @Test
    public void showsTheLicencesPageAndTheUpArrowFinishes() {
        LicensesActivity activity = Robolectric.setupActivity(LicensesActivity.class);

        WebView web = activity.findViewById(R.id.web);
        // The WebView shadow records the last URL passed to it instead of rendering the page.
        assertEquals("file:///android_asset/licenses.html", shadowOf(web).getLastLoadedUrl());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.open_source_licenses), toolbar.getTitle().toString());

        upButton(toolbar).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Looks only at the toolbar's direct children and returns the first ImageButton, which is
     * where the navigation arrow sits. If there is none, it throws AssertionError so the calling
     * test fails with a clear message.
     */
    static View upButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no up arrow in the toolbar");
    }
}
