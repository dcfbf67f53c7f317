/*
 * Robolectric tests for the signed-in account flows: drawer login and logout, push token upload,
 * profile editing and validation, support messages and blocking a user. Each test builds the
 * activities it needs, works them through their public views and menus, and then checks the shared
 * session preferences or the server state through helpers inherited from ServerTest, such as
 * await, session() and server. Sign-in goes through a device account added with AccountManager or
 * through signInAna(). Options and drawer menus are read only after the main looper is drained, so
 * posted updates have been applied.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppHolder;
import unnamed.UserPacksFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AccountTest extends ServerTest {

    private static Menu optionsMenu(Activity activity) {
        // Draining the main looper first lets any queued update to the toolbar's options menu run
        // before the menu is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static EditActivity editScreen() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("id", 1).putExtra("name", "Ana").putExtra("image", "")).setup().get();
        // Waits until the save button turns enabled, which the tests take as the point where the
        // edit screen is ready for input.
        await(edit.saveButton::isEnabled);
        return edit;
    }

    @Test
    public void signingInFromTheDrawerShowsTheAccountAndMyPacksUntilLogout() {
        Bundle data = new Bundle();
        data.putString("name", "Ana");
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(new Account("ana@example.com", "com.google"), null, data);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Menu menu = controller.get().navigationView.getMenu();
        assertTrue(menu.findItem(R.id.login).isVisible());

        controller.get().onNavigationItemSelected(menu.findItem(R.id.login));
        // Login completes asynchronously; the test polls until the session records LOGGED as
        // "TRUE".
        await(() -> "TRUE".equals(session().getString("LOGGED", null)));
        assertEquals("1", session().getString("ID_USER", null));
        assertFalse(session().getString("TOKEN_USER", "").isEmpty());
        HomeActivity home = controller.get();
        // The drawer's menu and header are read again after the main looper runs, so the signed-in
        // state posted to it has been applied.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        menu = home.navigationView.getMenu();
        assertEquals("Ana", home.navHeaderName.getText().toString());
        assertTrue(menu.findItem(R.id.my_profile).isVisible());
        assertTrue(menu.findItem(R.id.nav_my_creations).isVisible());
        assertTrue(menu.findItem(R.id.logout).isVisible());
        assertFalse(menu.findItem(R.id.login).isVisible());

        home.onNavigationItemSelected(menu.findItem(R.id.my_profile));
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(1, profile.getIntExtra("id", 0));
        UserActivity user = Robolectric.buildActivity(UserActivity.class, profile).setup().get();
        UserPacksFragment fragment = (UserPacksFragment) user.getSupportFragmentManager().findFragmentById(R.id.frame_layout_user_packs);
        // The profile for user 1 lists three packs, and each one belongs to user "1".
        await(() -> fragment.packItems.size() == 3);
        for (Object item : fragment.packItems) assertEquals("1", ((StickerPack) item).userid);
        // On the signed-in user's own profile the edit action is visible.
        assertTrue(optionsMenu(user).findItem(R.id.action_edit_profile).isVisible());

        home.onNavigationItemSelected(menu.findItem(R.id.logout));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home = controller.get();
        // Logout removes the ID_USER key from the session entirely.
        assertFalse(session().contains("ID_USER"));
        assertTrue(home.navigationView.getMenu().findItem(R.id.login).isVisible());
        assertFalse(home.navigationView.getMenu().findItem(R.id.logout).isVisible());
    }

    @Test
    public void theSignedInUsersPushTokenReachesTheServerWhenHomeStarts() {
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(new Account("ana@example.com", "com.google"), null, new Bundle());
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        first.onNavigationItemSelected(first.navigationView.getMenu().findItem(R.id.login));
        await(() -> "TRUE".equals(session().getString("LOGGED", null)));

        // A second home start, now signed in, is what sends the push token.
        Robolectric.buildActivity(HomeActivity.class).setup();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The server must both link the token to user 1 and list it among its devices.
        await(() -> token.equals(server.pushToken(1)));
        assertTrue(server.devices().contains(token));
    }

    @Test
    public void editingTheProfileSendsNameAndPhotoToTheServer() throws Exception {
        signInAna();
        EditActivity edit = editScreen();
        assertEquals("ana@example.com", edit.emailInput.getText().toString());

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.editPhotoButton.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        edit.nameInput.setText("Ana Maria");
        edit.saveButton.performClick();
        await(edit::isFinishing);

        // The user is read back through the app's own API component, so the check covers what the
        // server stored.
        Map<String, String> user = values(AppHolder.getInstance().getComponent().getUser(1, 1).execute().body());
        assertEquals("Ana Maria", user.get("name"));
        // The session keeps the same image URL that the server now reports.
        assertEquals(user.get("image"), session().getString("IMAGE_USER", null));
        assertEquals("Ana Maria", session().getString("NAME_USER", null));
        byte[] served;
        try (java.io.InputStream in = new URL(user.get("image")).openStream()) {
            served = in.readAllBytes();
        }
        // The bytes served at the image URL equal the picked file, so the photo arrives unchanged.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(png.toPath()), served));
    }

    @Test
    public void anEmptyNameOrAMalformedEmailIsRefusedAndNothingIsSent() throws Exception {
        signInAna();
        EditActivity edit = editScreen();
        edit.nameInput.setText("");
        edit.saveButton.performClick();
        assertEquals(edit.getString(R.string.error_short_value), String.valueOf(edit.nameLayout.getError()));
        // A rejected name sets the field error and opens no secondary dialog.
        assertNull(edit.secondaryDialog);

        edit.nameInput.setText("Ana Maria");
        // "ana@" has no domain, so it fails the email check.
        edit.emailInput.setText("ana@");
        edit.saveButton.performClick();
        assertEquals(edit.getString(R.string.error_mail_valide), String.valueOf(edit.emailLayout.getError()));
        assertNull(edit.secondaryDialog);
        // Nothing was sent: the server still holds the original name.
        assertEquals("Ana", values(AppHolder.getInstance().getComponent().getUser(1, 1).execute().body()).get("name"));
    }

    @Test
    public void aSupportMessageReachesTheServerFieldByField() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_support));
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        support.nameInput.setText("Carla");
        support.emailInput.setText("carla@example.com");
        support.messageInput.setText("The pack does not open.");
        support.findViewById(R.id.support_button_send).performClick();
        await(support::isFinishing);
        // The server stores each support message as a map of name, email and message, and this one
        // is the first.
        assertEquals(Map.of("name", "Carla", "email", "carla@example.com", "message", "The pack does not open."),
                server.supportMessages().get(0));
    }

    @Test
    public void aUserBlockedFromTheirProfileShowsInTheBlockedUsersDialog() throws Exception {
        signInAna();
        UserActivity bruno = Robolectric.buildActivity(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class)
                .putExtra("id", 2).putExtra("name", "Bruno")).setup().get();
        Menu options = optionsMenu(bruno);
        // On another user's profile the edit action is hidden.
        assertFalse(options.findItem(R.id.action_edit_profile).isVisible());
        // Selecting the block item reports the menu item as handled.
        assertTrue(bruno.onOptionsItemSelected(options.findItem(R.id.action_block_user)));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_blocked_users));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The blocked users dialog opened from the drawer shows the blocked user's name.
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Bruno"));
    }
}
