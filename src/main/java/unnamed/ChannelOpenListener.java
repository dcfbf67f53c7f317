/*
 * Handles dialog choices that open a channel link in a messaging app, preferring an installed app
 * over a generic viewer. Kind 0 probes both the standard and the business package, and when both
 * are present shows a chooser whose taps come back to a new kind 1 instance built with the same
 * activity and uri; any kind other than 0 maps the tapped item to a package.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.HomeActivity;

public final class ChannelOpenListener implements DialogInterface.OnClickListener {
    // 0 picks the app to open the channel with, 1 handles the choice from the app dialog
    public final int kind;
    public final HomeActivity activity;
    public final Uri uri;

    public ChannelOpenListener(HomeActivity activity, Uri uri, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.uri = uri;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        HomeActivity homeActivity = this.activity;
        Uri channelUri = this.uri;
        switch (this.kind) {
            case 0:
                boolean hasWhatsApp = false;
                // getApplicationInfo throws NameNotFoundException when a package is not installed,
                // so reaching the next line means it is present.
                try {
                    homeActivity.getPackageManager().getApplicationInfo("com.whatsapp", 0);
                    hasWhatsApp = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                boolean hasBusiness = false;
                try {
                    homeActivity.getPackageManager().getApplicationInfo("com.whatsapp.w4b", 0);
                    hasBusiness = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (hasWhatsApp && hasBusiness) {
                    // both apps are installed, let the user choose
                    AlertDialog.Builder builder = new AlertDialog.Builder(homeActivity);
                    builder.setTitle(homeActivity.getString(R.string.whatsapp_channel_choose_app));
                    CharSequence[] items = {homeActivity.getString(R.string.whatsapp_channel_whatsapp),
                            homeActivity.getString(R.string.whatsapp_channel_whatsapp_business)};
                    builder.setItems(items, new ChannelOpenListener(homeActivity, channelUri, 1));
                    // A null listener on the cancel button just dismisses the chooser without
                    // opening anything.
                    builder.setNegativeButton(homeActivity.getString(R.string.common_cancel), null);
                    builder.show();
                } else if (hasWhatsApp) {
                    homeActivity.openUriWithPackage(channelUri, "com.whatsapp");
                } else if (hasBusiness) {
                    homeActivity.openUriWithPackage(channelUri, "com.whatsapp.w4b");
                } else {
                    try {
                        // With neither package installed, any app that can view the uri is tried,
                        // and a toast reports when none can.
                        homeActivity.startActivity(new Intent("android.intent.action.VIEW", channelUri));
                    } catch (ActivityNotFoundException ignored) {
                        Toast.makeText(homeActivity, homeActivity.getString(R.string.whatsapp_channel_open_error), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            default:
                // which is the tapped item index, so it follows the order of the items array: 0 is
                // the standard package, 1 the business one.
                homeActivity.openUriWithPackage(channelUri, which == 0 ? "com.whatsapp" : "com.whatsapp.w4b");
                return;
        }
    }
}
