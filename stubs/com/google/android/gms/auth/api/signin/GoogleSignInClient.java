// Stand-in for Google Sign-In's client. Sign-in is not rebuilt: silentSignIn hands out the
// device's one Google account from AccountManager (display name and photo URL from its user data
// "name" and "photo", else the e-mail's local part and none), with an id token made on the device
// from the account and the device id. With no account, or more than one, it fails.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        AccountManager manager = AccountManager.get(activity);
        Account[] accounts = manager.getAccountsByType("com.google");
        if (accounts.length != 1) {
            return Tasks.forException(new IllegalStateException("Sign-in needs the device's one Google account"));
        }
        Account account = accounts[0];
        String name = manager.getUserData(account, "name");
        if (name == null) {
            name = account.name.split("@")[0];
        }
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A name-based UUID, not a signed Google ID token as the library gives.
        String token = UUID.nameUUIDFromBytes((account.name + "/" + device).getBytes(StandardCharsets.UTF_8)).toString();
        return Tasks.forResult(new GoogleSignInAccount(name, account.name, manager.getUserData(account, "photo"), token));
    }
}
