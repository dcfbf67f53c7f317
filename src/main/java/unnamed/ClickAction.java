package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.HomeActivity;
import com.cytenia.peru.ui.UploadActivity;

/**
 * Home screen buttons. Kind 1: the go-pro button starts the subscription purchase. Kind 3: the
 * WhatsApp channel button asks before opening the channel. Kinds 0 and 2: the create button opens
 * the pack creation screen, or signs in first.
 */
public final class ClickAction implements View.OnClickListener {

    private final HomeActivity activity;
    private final int kind;

    public ClickAction(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // The purchase is launched first; the dialog may be null when it was never shown.
                activity.subscriptionManager.launchPurchase("SUBSCRIPTION_ID");
                if (activity.subscribeDialog != null) activity.subscribeDialog.dismiss();
                return;
            case 3:
                SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("status_app", 0);
                // Empty when the preference is missing; trimmed so stray spaces stay out of the
                // link.
                Uri uri = Uri.parse(prefs.getString("WHATSAPP_CHANNEL_URL", "").trim());
                // The channel opens only from the positive button; cancel just closes the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.whatsapp_channel_title)
                        .setMessage(R.string.whatsapp_channel_message)
                        .setPositiveButton(R.string.whatsapp_channel_open, new ChannelOpenListener(activity, uri, 0))
                        .setNegativeButton(R.string.common_cancel, null)
                        .show();
                return;
            // Every kind other than 1 and 3, so 0 and 2 alike.
            default:
                activity.openSignedIn(UploadActivity.class);
        }
    }
}
