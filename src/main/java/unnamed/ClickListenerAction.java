package unnamed;

import android.view.View;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.EditActivity;
import com.cytenia.peru.ui.SupportActivity;

import com.cytenia.peru.ui.CategoryActivity;
import com.cytenia.peru.ui.SearchActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One listener class for many buttons. kind selects the action, and target's runtime type must
 * match that kind, or onClick throws a ClassCastException.
 */
public final class ClickListenerAction implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * The caller pairs actionType with a payload of the matching type; another kind does nothing.
    */
   public ClickListenerAction(int actionType, Object payload) {
      this.kind = actionType;
      this.target = payload;
   }

   @Override
   public final void onClick(View view) {
      int itemActionType = this.kind;
      Object actionPayload = this.target;

      switch (itemActionType) {
         case 2:
            ((CategoriesFragment)actionPayload).cargarCategories();
            return;
         case 3:
            CategoryActivity categoryActivity = (CategoryActivity)actionPayload;
            // Offset and ad index go back to 0 and loading is set before the reload starts.
            categoryActivity.offset = (categoryActivity.nativeAdIndex = 0);
            categoryActivity.loading = true;
            categoryActivity.loadPacks();
            return;
         case 4:
            EditActivity editActivity = (EditActivity)actionPayload;
            // The validators run in order and stop at the first failure, so later fields are not
            // checked until earlier ones pass.
            if (editActivity.validateName()) {
               if (editActivity.validateEmail()) {
                  if (editActivity.validateFacebook()) {
                     if (editActivity.validateTwitter()) {
                        if (editActivity.validateInstagram()) {
                           SessionManager sessionManager = new SessionManager(editActivity.getApplicationContext());
                           CharSequence sessionState = sessionManager.getValue("LOGGED");
                           // The edit request is sent only when the session flag LOGGED equals
                           // "TRUE".
                           if (sessionState.toString().equals("TRUE")) {
                              editActivity.secondaryDialog = ScopeUtils.showProgressDialog(editActivity, editActivity.getString(R.string.progress_login));
                              AppComponent apiFactory = (AppComponent)ApiClient.getInstance().getService();
                              MultipartBody.Part imagePart = null;
                              if (editActivity.selectedImagePath != null) {
                                 // Whole MiB, truncated: a 20.9 MiB file gives 20 and a 21 MiB
                                 // file gives 21. File.length() gives 0 for a missing file.
                                 CharSequence allOf = String.valueOf(new File(editActivity.selectedImagePath).length() / 1024L / 1024L);
                                 // This only shows a warning. The image is still attached and the
                                 // request still goes out.
                                 if (Integer.parseInt(allOf.toString()) > 20) {
                                    StyledToast.make(
                                       editActivity.getApplicationContext(),
                                       1,
                                       editActivity.getString(R.string.edit_max_file_size_20m)
                                    ).show();
                                 }

                                 File imageFile = new File(editActivity.selectedImagePath);
                                 FileRequestBody requestBody = new FileRequestBody(imageFile, editActivity);
                                 imagePart = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBody);
                              }

                              String theUserId = sessionManager.getValue("ID_USER");
                              String theUserToken = sessionManager.getValue("TOKEN_USER");
                              // Stays null if parsing throws, and is then passed as null to every
                              // RequestBodies.create call.
                              MediaType textType = null;

                              try {
                                 textType = MediaType.get("text/plain");
                              } catch (IllegalArgumentException ignored) {
                                 // the plain-text content type stays null when it cannot be parsed
                              }

                              // A missing id or token is sent as an empty string rather than null.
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
                              // Enqueued asynchronously, so onClick returns before any response
                              // arrives.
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
            filtersLoadMoreFragment.offset = 0;
            filtersLoadMoreFragment.loadItems();
            return;
         case 6:
            LoadMoreFragment loadMoreFragment = (LoadMoreFragment)actionPayload;
            loadMoreFragment.offset = (loadMoreFragment.adIndex = 0);
            loadMoreFragment.loading = true;
            loadMoreFragment.loadItems();
            return;
         case 9:
            NewsCategoriesFragment newsCategoriesLoadMoreFragment = (NewsCategoriesFragment)actionPayload;
            // Offset and ad index go back to 0 and loading is set before the reload starts.
            newsCategoriesLoadMoreFragment.offset = (newsCategoriesLoadMoreFragment.adIndex = 0);
            newsCategoriesLoadMoreFragment.loading = true;
            newsCategoriesLoadMoreFragment.loadItems();
            return;
         case 10:
            SearchActivity searchActivity = (SearchActivity)actionPayload;
            // Offset and ad counter go back to 0 and canLoadMore is set before the reload starts.
            searchActivity.offset = (searchActivity.adCounter = 0);
            searchActivity.canLoadMore = true;
            searchActivity.loadResults();
            return;
         case 11:
            CategoryViewHolder categorySelectionLayoutListener = (CategoryViewHolder)actionPayload;
            // A click deselects only a selected item whose view type is 2. Every other click
            // selects. The listener is notified either way.
            if (categorySelectionLayoutListener.categoryView.isSelected() && categorySelectionLayoutListener.getItemViewType() == 2) {
               categorySelectionLayoutListener.setSelectedState(false);
            } else {
               categorySelectionLayoutListener.setSelectedState(true);
            }

            categorySelectionLayoutListener.selectionListener.onCategorySelected(categorySelectionLayoutListener.categoryView);
            return;
         case 12:
            SupportActivity supportActivity = (SupportActivity)actionPayload;
            // Short-circuits, so the request is sent only when all three fields pass.
            if (supportActivity.validateName() && supportActivity.validateEmail() && supportActivity.validateMessage()) {
               supportActivity.progressDialog = ScopeUtils.showProgressDialog(supportActivity, supportActivity.getString(R.string.progress_login));
               AppComponent supportApiFactory = (AppComponent)ApiClient.getInstance().getService();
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
      }
   }
}
