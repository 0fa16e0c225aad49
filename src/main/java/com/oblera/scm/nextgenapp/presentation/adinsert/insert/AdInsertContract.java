/*
 * Groups the interfaces the ad insertion screens and their presenters use to talk to each other.
 * They cover the form view and its presenter, the activity view and its presenter for account
 * requirements, and listeners for parameters, images, scrolling and products. The rest cover
 * validation error display and event posting. Only declarations live here, and behaviour is in the
 * implementers. AdInsertActivity and AdInsertActivityPresenter implement the activity pair,
 * calling each other as shown by fulfillRequirements, redirectToEditAccount, hideInfoDialog,
 * navigateBack and verifyRequirements.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import androidx.annotation.IntRange;
import androidx.annotation.StringRes;

import cl.evveria.ui.feature.CarAppraisalView;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public interface AdInsertContract {

  /**
   * One method per event to post: showing the screen, insert or edit submit, page errors, choosing
   * the cars category, and changing category.
   */
  interface EventBusActions {
    void postEventPageInsertAdError();

    void postEventInsertAdSubmit();

    void postEventEditAdSubmit();

    void postEventShowAdInsert();

    void postEventPageEditAdError();

    void postEventChooseCategoryCars();

    void postEventCategoryChange();
  }

  /**
   * Operations the form presenter calls on the form screen: filling fields from drafts, similar
   * ads, location and category, and managing images and the submit dialog. It also covers errors,
   * payment, inserting fee, appraisal and success.
   */
  interface View extends Presenter.View {

    void prepareFilters(AdActionManager model);

    void prepareAdImage(AdActionManager model);

    void loadDraft();

    void resetPublishButton();

    void removeTemporalFiles();

    void setSubmitDialog(boolean visibility);

    void showSuccess(String adId, Ad ad);

    void showInsertingFee(Ad ad);

    void populateCategoryAdvice(String categoryAdvice);

    void updateMaxImages(int maxAmount);

    void showGenericError();

    void handleError(VolleyError error);

    void setSubCategoryModel(SubCategoryModel subCategoryModel);

    void setCategoryModel(CategoryModel categoryModel);

    void showCategorySelection();

    void showLocationSelection();

    void prepareCarAppraisal();

    void loadCarAppraisal();

    /**
     * The overload below also carries a draft id; this one has none.
     */
    void showPayment(Ad ad, ProductModel productModel);

    void showPayment(Ad ad, ProductModel productModel, String adDraftId);

    /**
     * Label and hint are string resource ids, not text; the same holds for prepareDescription.
     */
    void prepareTitle(@StringRes int label, @StringRes int hint);

    void prepareDescription(@StringRes int label, @StringRes int hint);

    void showCarAppraisal(CarAppraisalView.AppraisalView appraisalView);

    void loadUpSellingProducts(String src, boolean multicategory);

    void populateDraftAd(AdDraft adDraft);

    void populateLocation(String locationName);

    void populateCategory(String categoryName);

    void populateSimilarAd(PrivateAd similarAd);

    void showRemoveImages(int validImages);
  }

  /**
   * Form presenter: drives category and location choice, parameter updates, drafts, appraisal, and
   * the insert request with its response, errors, payment and success.
   */
  interface AdInsertPresenter {
    void requestDraft();

    void restoreDraft();

    void showCategory(CategoryModel saveAdInfo);

    void showSubcategory(SubCategoryModel subcategory);

    void openCategorySelection();

    void selectCategory(CategoryModel category);

    void selectSubcategory(SubCategoryModel subCategory);

    void updateParameter(String paramId, String paramValue);

    void openLocationSelection();

    void selectLocation(RegionModel region, CommuneModel commune);

    void requestAppraisal(ParametersAppraisalContainer params);

    /**
     * Title and description are passed in as text on each call rather than read by the presenter.
     */
    void storeDraft(String mTitle, String mDescription);

    void insertAd(String mTitle, String mDescription);

    boolean wasPosted();

    void handleAdInsertResponse(InsertAdReplyApiModel postResult);

    void openInsertingFee(Ad ad);

    void deleteDraft();

    void handleAdInsertError();

    void abortInsertAdOperation();

    void openPayment(Ad ad);

    void openSuccess(Ad result);

    void openGenericErrorDialog();
  }

  /**
   * Activity-level view: sets the title, builds and toggles the info dialog, closes the activity,
   * and opens edit account with the fields still required.
   */
  interface ActivityView extends Presenter.View {

    void prepareTitle();

    void prepareInfoDialog();

    void setInfoDialogVisibility(boolean visibility);

    void finishActivity();

    void goToEditAccount(String[] pendingRequirements);
  }

  /**
   * In AdInsertActivity the order is fulfillRequirements after sign-in, then redirectToEditAccount
   * or hideInfoDialog plus navigateBack from the dialog, then verifyRequirements on an OK
   * edit-account result.
   */
  interface AdInsertActivityPresenter {
    void fulfillRequirements();

    void redirectToEditAccount();

    void hideInfoDialog();

    void verifyRequirements();

    void navigateBack();
  }

  interface ParametersListener {
    /**
     * Receives one ParameterChanged object per change instead of separate id and value.
     */
    void onParametersChanged(ParameterChanged parameterChanged);
  }

  interface ImageListener {
    /**
     * Receives a single flag, canMoveToNext, from the image section.
     */
    void setImagesCondition(boolean canMoveToNext);
  }

  interface ScrollListener {
    /**
     * Both scroll methods take ints: scrollToPosition a position, scrollToStaticChild a field
     * code.
     */
    void scrollToPosition(int position);

    void scrollToStaticChild(int field);
  }

  interface ProductsListener {
    String getCategory();

    /**
     * getCategory lets the products side read the current category; requirePayment passes the
     * mInsertTopPlusBump flag.
     */
    void requirePayment(boolean mInsertTopPlusBump);
  }

  /**
   * Show or clear one error per form field; the max and min variants receive the limit to display.
   */
  interface ValidationErrors {
    void clearErrorsStaticFields();

    void showErrorLocationEmpty();

    void clearErrorLocation();

    void showErrorCategoryEmpty();

    void clearErrorCategory();

    void showErrorTitleEmpty();

    void showErrorTitleEmail();

    void showErrorTitleWebPage();

    void clearErrorTitle();

    /**
     * IntRange(from = 0) is only a lint check; a negative limit is not rejected at runtime.
     */
    void showErrorTitleMax(@IntRange(from = 0) int max);

    void showErrorTitleMin(@IntRange(from = 0) int min);

    void showErrorDescriptionEmpty();

    void showErrorDescriptionMax(@IntRange(from = 0) int max);

    void showErrorDescriptionMin(@IntRange(from = 0) int min);

    void clearErrorDescription();

    void showErrorNotAllowedWords();
  }
}
