package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.internal.ads.zzbze;
import com.google.android.gms.internal.ads.zzdxs;
import com.google.android.material.internal.NavigationMenuItemView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.cytenia.peru.R;
import com.cytenia.peru.ui.CategoryActivity;
import com.cytenia.peru.ui.SearchActivity;
import java.io.File;
import java.util.Objects;
import java.util.regex.Pattern;

/** The cases of for that are not in the build yet (library code, or app code whose
 * screens come later); this file stays out of the build. Cases move back into for
 * as their jobs land. */
final class ClickListenerActionCases {
    static void run(int i, Object obj) {
        switch (i) {
         case 0:
            DrawerLayout drawer = ((DrawerToggle)actionPayload).drawerLayout;
            View drawerView;
            // lockMode 2 blocks the first branch and lockMode 1 blocks the second. With any other
            // value, the first branch returns early when it applies, and otherwise the drawer is
            // passed to p.
            int lockMode = drawer.h(8388611);
            if ((drawerView = drawer.f(8388611)) != null) {
               if (DrawerLayout.o(drawerView)) {
                  if (lockMode != 2) {
                     drawer.d();
                     return;
                  }
               }
            }

            if (lockMode != 1) {
               drawerView = drawer.f(8388611);
               if (drawerView != null) {
                  drawer.p(drawerView);
               } else {
                  // Reached only when no drawer view matches the gravity.
                  Failures.reportIllegalArgument(DrawerLayout.k(8388611), "No drawer view found with gravity ");
               }
            }
            return;
         case 1:
            Message msg = null;
            DialogController players = (DialogController)actionPayload;
            if (view == players.positiveButton && (msg = players.positiveMessage) != null) {
               // Sends a copy so the stored template message stays available for later clicks.
               msg = Message.obtain(msg);
            } else if (view == players.negativeButton && (msg = players.negativeMessage) != null) {
               msg = Message.obtain(msg);
            } else if (view == players.neutralButton && (msg = players.neutralMessage) != null) {
               msg = Message.obtain(msg);
            }

            if (msg != null) {
               msg.sendToTarget();
            }

            // Always queued, whichever view was clicked, and after any button message.
            players.handler.obtainMessage(1, players.dialog).sendToTarget();
            return;
         case 7:
            MaterialSearchView materialSearch = (MaterialSearchView)actionPayload;
            // Views are compared by identity, and the first match wins.
            if (view == materialSearch.g) {
               materialSearch.a();
            } else if (view == materialSearch.h) {
               // Asks for one speech result. It starts only when the context is an Activity, and
               // the result arrives under request code 9999.
               Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
               intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
               intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
               Context mContext = materialSearch.u;
               if (mContext instanceof Activity) {
                  ((Activity)mContext).startActivityForResult(intent, 9999);
               }
            } else if (view == materialSearch.i) {
               materialSearch.f.setText(null);
            } else if (view == materialSearch.f) {
               materialSearch.e();
            } else if (view == materialSearch.d) {
               materialSearch.a();
            }
            return;
         case 8:
            NavigationMenuItemView menuView = (NavigationMenuItemView)view;
            NavMenuPresenter navigationMenu = (NavMenuPresenter)actionPayload;
            boolean performedAction = true;
            // The adapter's updateSuspended flag stays true while the item action runs and is
            // cleared afterwards.
            NavMenuAdapter menuPresenter = navigationMenu.adapter;
            if (menuPresenter != null) {
               menuPresenter.updateSuspended = true;
            }

            MenuItemData menuItemData = menuView.getItemData();
            // Runs even when menuItemData is null.
            boolean invoked = navigationMenu.menu.performItemAction(menuItemData, navigationMenu, 0);
            // The checked item changes only for a non-null, checkable item whose action was
            // invoked. In every other case the menu view is not updated.
            if (menuItemData != null && menuItemData.isCheckable() && invoked) {
               navigationMenu.adapter.setCheckedItem(menuItemData);
            } else {
               performedAction = false;
            }

            // The adapter is read again from the presenter rather than reusing the earlier
            // reference.
            menuPresenter = navigationMenu.adapter;
            if (menuPresenter != null) {
               menuPresenter.updateSuspended = false;
            }

            if (performedAction) {
               navigationMenu.updateMenuView(false);
            }
            return;
         case 14:
            ((ExecutorHolder)actionPayload).handleClick();
            return;
         case 15:
            zzbze zzbzeVar = (zzbze)actionPayload;
            zzbzeVar.zzb(true);
            return;
         default:
            ((zzdxs)actionPayload).j.zza();
        }
    }

   /**
    * Shortcut for kind 14. The holder must not be null.
    */
   public ClickListenerAction(ExecutorHolder holder) {
      this.kind = 14;
      Objects.requireNonNull(holder);
      this.target = holder;
   }

}
