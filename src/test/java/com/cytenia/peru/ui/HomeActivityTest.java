/*
 * Checks the launcher flow and the home screen against the stub server. The splash stores admin
 * settings and starts home, which lists server packs in its NewsCategoriesFragment feed, and the
 * bottom bar and pager follow each other. One test stops the server to show that the splash still
 * moves on without it.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cytenia.peru.R;
import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.NewsCategoriesFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HomeActivityTest extends ServerTest {


    @Test
    public void launcherLoadsSettingsAndOpensHomeListingServerPacks() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash must have stored the native-line setting, read back here as the string 6.
        assertEquals("6", splash.getSharedPreferences("status_app", 0).getString("ADMIN_NATIVE_LINES", null));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Searches the whole window first, then checks that the pack sits in the feed fragment's
        // own list.
        await(() -> findText(home.getWindow().getDecorView(), "Game Night") != null);
        NewsCategoriesFragment feed = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsCategoriesFragment) feed = (NewsCategoriesFragment) fragment;
        }
        assertNotNull(feed);
        assertNotNull(findText(feed.recyclerView, "Game Night"));
    }

    @Test
    public void withTheServerDownTheLauncherStillOpensHome() {
        server.stop();
        server = null;
        // With no server the splash must still finish and start home.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomBarAndPagerFollowEachOther() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BubbleNavigationConstraintView bar = home.findViewById(R.id.top_navigation_constraint);
        ViewPager2 pager = home.findViewById(R.id.vp_horizontal_ntb);

        // Tapping the fourth bar item moves the pager to page 3; swiping the pager to page 1 then
        // selects the second bar item.
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bar.getCurrentActiveItemPosition());
        assertTrue(bar.getChildAt(1).isSelected());
    }
}
