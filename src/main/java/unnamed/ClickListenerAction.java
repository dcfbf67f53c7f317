/*
 * Dispatches a view click to one action chosen by kind, and target holds the object that action
 * works on, so its type must match what that kind's case casts it to. Several cases reset paging
 * state such as offsets, ad counters and loading flags, then reload a list. Others toggle a
 * drawer, forward dialog button messages or route search view clicks. The rest submit profile or
 * support forms through the API client, run navigation menu items or update a category selection.
 * The dedicated constructor fixes kind 14 for an ExecutorHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.zzbze;
import com.google.android.gms.internal.ads.zzdxs;
import com.google.android.material.internal.NavigationMenuItemView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.EditActivity;
import com.cytenia.peru.ui.SupportActivity;

import com.cytenia.peru.ui.CategoryActivity;
import com.cytenia.peru.ui.SearchActivity;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ClickListenerAction implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * Binds kind 14, whose case calls handleClick on the holder; a null holder fails at
    * requireNonNull with NullPointerException before anything is stored.
    */
   public ClickListenerAction(ExecutorHolder holder) {
      this.kind = 14;
      Objects.requireNonNull(holder);
      this.target = holder;
   }

   /**
    * The caller must pair actionType with the payload type that its case casts to; a mismatch
    * surfaces as ClassCastException only when the view is clicked, and values outside 0 to 15 take
    * the default branch, which expects a zzdxs.
    */
   public ClickListenerAction(int actionType, Object payload) {
      this.kind = actionType;
      this.target = payload;
   }

   @Override
   public final void onClick(View view) {
      Object actionPayload = this.target;

      // The payload is cast again inside each case, and each case returns after its action, so no
      // branch falls through into the next.
      switch (this.kind) {
         case 0:
            DrawerLayout drawer = ((DrawerToggle)actionPayload).drawerLayout;
            View drawerView;
            // Locked open blocks the first branch and locked closed blocks the second. With any
            // other mode, the first branch returns early when it applies, and otherwise the drawer
            // is passed to openDrawer.
            int lockMode = drawer.getDrawerLockMode(GravityCompat.START);
            if ((drawerView = DrawerViews.findDrawerWithGravity(drawer, GravityCompat.START)) != null) {
               if (drawer.isDrawerVisible(drawerView)) {
                  if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                     drawer.close();
                     return;
                  }
               }
            }

            if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
               drawerView = DrawerViews.findDrawerWithGravity(drawer, GravityCompat.START);
               if (drawerView != null) {
                  drawer.openDrawer(drawerView);
               } else {
                  // Reached only when the lock mode allows opening but no START-gravity drawer
                  // exists; the gravity's name is passed along with the message.
                  Preconditions2.reportIllegalArgument(DrawerViews.gravityToString(GravityCompat.START), "No drawer view found with gravity ");
               }
            }
            return;
         case 1:
            Message msg = null;
            // Only a button that matches the clicked view and has a stored message counts; a
            // matched button whose message is null sends nothing of its own.
            DialogController controller = (DialogController)actionPayload;
            if (view == controller.positiveButton && (msg = controller.positiveMessage) != null) {
               // Message.obtain copies the stored template, so the template itself is never sent
               // and stays usable on later clicks, since a sent Message is recycled after
               // dispatch.
               msg = Message.obtain(msg);
            } else if (view == controller.negativeButton && (msg = controller.negativeMessage) != null) {
               msg = Message.obtain(msg);
            } else if (view == controller.neutralButton && (msg = controller.neutralMessage) != null) {
               msg = Message.obtain(msg);
            }

            if (msg != null) {
               msg.sendToTarget();
            }

            // Sent on every click of this listener, after any button message, with what set to 1
            // and the dialog as obj.
            controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
            return;
         case 2:
            ((CategoriesFragment)actionPayload).cargarCategories();
            return;
         case 3:
            CategoryActivity categoryActivity = (CategoryActivity)actionPayload;
            // Offset and nativeAdIndex go back to 0 and loading is set before loadPacks, so the
            // list loads again from offset 0.
            categoryActivity.offset = (categoryActivity.nativeAdIndex = 0);
            categoryActivity.loading = true;
            categoryActivity.loadPacks();
            return;
         case 4:
            EditActivity editActivity = (EditActivity)actionPayload;
            // Each validator runs only if the previous one passed, so the first failing field
            // stops the submission.
            if (editActivity.validateName()) {
               if (editActivity.validateEmail()) {
                  if (editActivity.validateFacebook()) {
                     if (editActivity.validateTwitter()) {
                        if (editActivity.validateInstagram()) {
                           SessionManager sessionManager = new SessionManager(editActivity.getApplicationContext());
                           CharSequence sessionState = sessionManager.getValue("LOGGED");
                           // The request goes out only when the stored LOGGED value is exactly
                           // TRUE; otherwise the click ends here after validation.
                           if (sessionState.toString().equals("TRUE")) {
                              editActivity.secondaryDialog = ScopeUtils.showProgressDialog(editActivity, editActivity.getString(R.string.progress_login));
                              AppComponent apiFactory = ApiClient.getInstance().getService();
                              // Stays null when no image was chosen or the image was too large,
                              // and the call still receives it as its first part.
                              MultipartBody.Part imagePart = null;
                              if (editActivity.selectedImagePath != null) {
                                 // Dividing by 1024 twice truncates to whole MiB. 21,900,000 bytes
                                 // gives 20 and is accepted, while 22,020,096 bytes (21 MiB) gives
                                 // 21 and is dropped.
                                 CharSequence sizeInMib = String.valueOf(new File(editActivity.selectedImagePath).length() / 1024L / 1024L);
                                 // A larger image is left out with a warning; the rest of the
                                 // request still goes out.
                                 if (Integer.parseInt(sizeInMib.toString()) > 20) {
                                    StyledToast.make(
                                       editActivity.getApplicationContext(),
                                       1,
                                       editActivity.getString(R.string.edit_max_file_size_20m)
                                    ).show();
                                 } else {
                                    File imageFile = new File(editActivity.selectedImagePath);
                                    FileRequestBody requestBody = new FileRequestBody(imageFile, editActivity);
                                    // The part goes under the form field uploaded_file with the
                                    // file's own name, and its body is a FileRequestBody that also
                                    // gets the activity.
                                    imagePart = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBody);
                                 }
                              }

                              String theUserId = sessionManager.getValue("ID_USER");
                              String theUserToken = sessionManager.getValue("TOKEN_USER");
                              MediaType textType = null;

                              try {
                                 textType = MediaType.get("text/plain");
                              } catch (IllegalArgumentException ignored) {
                                 // the plain-text content type stays null when it cannot be parsed
                              }

                              // Missing session values become empty strings, so every text part
                              // still gets a non-null body.
                              if (theUserId == null) {
                                 theUserId = "";
                              }

                              if (theUserToken == null) {
                                 theUserToken = "";
                              }

                              String theUserName = StringUtils.textOf(editActivity.nameInput);
                              String theUserEmail = StringUtils.textOf(editActivity.emailInput);
                              String theUserFacebookProfileUrl = StringUtils.textOf(editActivity.facebookInput);
                              String theTwitterProfileUrl = StringUtils.textOf(editActivity.twitterInput);
                              String theInstagramProfileUrl = StringUtils.textOf(editActivity.instagramInput);
                              // enqueue runs the call asynchronously, and its result goes to the
                              // StickerEditorHost built with the activity, the session and 26.
                              apiFactory
                                 .editUser(
                                    imagePart,
                                    RequestBody.create(theUserId, textType),
                                    RequestBody.create(theUserToken, textType),
                                    RequestBody.create(theUserName, textType),
                                    RequestBody.create(theUserEmail, textType),
                                    RequestBody.create(theUserFacebookProfileUrl, textType),
                                    RequestBody.create(theTwitterProfileUrl, textType),
                                    RequestBody.create(theInstagramProfileUrl, textType)
                                 )
                                 .enqueue(new StickerEditorHost(editActivity, false, sessionManager, 26));
                           }
                        }
                     }
                  }
               }
            }
            return;
         case 5:
            FiltersFragment filtersLoadMoreFragment = (FiltersFragment)actionPayload;
            // Only offset is reset here; no ad counter or loading flag is touched before
            // loadItems.
            filtersLoadMoreFragment.offset = 0;
            filtersLoadMoreFragment.loadItems();
            return;
         case 6:
            LoadMoreFragment loadMoreFragment = (LoadMoreFragment)actionPayload;
            // Same reset as kind 3, with adIndex as the counter, before reloading items.
            loadMoreFragment.offset = (loadMoreFragment.adIndex = 0);
            loadMoreFragment.loading = true;
            loadMoreFragment.loadItems();
            return;
         case 7:
            MaterialSearchView materialSearch = (MaterialSearchView)actionPayload;
            // The clicked view is compared with the search view's fields in turn, and only the
            // first match acts; a view matching none does nothing.
            if (view == materialSearch.g) {
               materialSearch.a();
            } else if (view == materialSearch.h) {
               // Builds a speech recognition request that uses the web-search language model and
               // asks for at most one result.
               Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
               intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
               intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
               Context context = materialSearch.u;
               // The request starts only when u is an Activity, and its result returns under
               // request code 9999; with any other context it is dropped.
               if (context instanceof Activity) {
                  ((Activity)context).startActivityForResult(intent, 9999);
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
            // Starts true and is cleared whenever the item is null, is not checkable, or was not
            // invoked by performItemAction.
            boolean performedAction = true;
            NavMenuAdapter menuAdapter = navigationMenu.adapter;
            // updateSuspended is raised around performItemAction and setCheckedItem and lowered
            // afterwards; both checks skip this when no adapter is set.
            if (menuAdapter != null) {
               menuAdapter.updateSuspended = true;
            }

            MenuItemImpl menuItemData = menuView.getItemData();
            boolean invoked = navigationMenu.menu.performItemAction(menuItemData, navigationMenu, 0);
            if (menuItemData != null && menuItemData.isCheckable() && invoked) {
               navigationMenu.adapter.setCheckedItem(menuItemData);
            } else {
               performedAction = false;
            }

            menuAdapter = navigationMenu.adapter;
            if (menuAdapter != null) {
               menuAdapter.updateSuspended = false;
            }

            if (performedAction) {
               // The menu view is refreshed only when a checkable item was actually performed.
               navigationMenu.updateMenuView(false);
            }
            return;
         case 9:
            NewsCategoriesFragment newsCategoriesLoadMoreFragment = (NewsCategoriesFragment)actionPayload;
            newsCategoriesLoadMoreFragment.offset = (newsCategoriesLoadMoreFragment.adIndex = 0);
            newsCategoriesLoadMoreFragment.loading = true;
            newsCategoriesLoadMoreFragment.loadItems();
            return;
         case 10:
            SearchActivity searchActivity = (SearchActivity)actionPayload;
            // Same reset pattern, with adCounter and canLoadMore as this activity's counterparts.
            searchActivity.offset = (searchActivity.adCounter = 0);
            searchActivity.canLoadMore = true;
            searchActivity.loadResults();
            return;
         case 11:
            CategoryViewHolder categorySelectionLayoutListener = (CategoryViewHolder)actionPayload;
            // A selected item of view type 2 is deselected; every other click selects it,
            // including a click on an already selected item of another type.
            if (categorySelectionLayoutListener.categoryView.isSelected() && categorySelectionLayoutListener.getItemViewType() == 2) {
               categorySelectionLayoutListener.setSelectedState(false);
            } else {
               categorySelectionLayoutListener.setSelectedState(true);
            }

            // The listener is told on every click, whether the item ended up selected or
            // deselected.
            categorySelectionLayoutListener.selectionListener.onCategorySelected(categorySelectionLayoutListener.categoryView);
            return;
         case 12:
            SupportActivity supportActivity = (SupportActivity)actionPayload;
            // Short-circuit order means the message is validated only after name and email pass.
            if (supportActivity.validateName() && supportActivity.validateEmail() && supportActivity.validateMessage()) {
               supportActivity.progressDialog = ScopeUtils.showProgressDialog(supportActivity, supportActivity.getString(R.string.progress_login));
               AppComponent supportApiFactory = ApiClient.getInstance().getService();
               // addSupport takes email first, then name, then message, and its result is handled
               // by ApiCallbackAction kind 12 with the activity.
               supportApiFactory.addSupport(
                  supportActivity.emailInput.getText().toString(),
                  supportActivity.nameInput.getText().toString(),
                  supportActivity.messageInput.getText().toString()
               ).enqueue(new ApiCallbackAction(12, supportActivity));
            }
            return;
         case 13:
            ((UserPacksFragment)actionPayload).loadData();
            return;
         case 14:
            ((ExecutorHolder)actionPayload).handleClick();
            return;
         case 15:
            ((zzbze)actionPayload).zzb(true);
            return;
         // Any kind not matched above, including negatives and values over 15, lands here and
         // expects a zzdxs.
         default:
            ((zzdxs)actionPayload).j.zza();
      }
   }
}
