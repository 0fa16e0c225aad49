/*
 * Shows the ad-insert form's dynamic parameter fields and validates them. The parent fragment
 * hands in the AdActionManager and category changes through FiltersListener. The fragment points
 * its FiltersListView at the manager's search parameter manager, gives the list the category code
 * and activity, and refreshes it. While resumed it listens on the message bus for failed
 * submissions, routes field errors into the parameter manager and asks the parent to scroll to the
 * topmost error. The flag that limits the advice banner survives recreation through the saved
 * bundle.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.AdInsertionSubmissionMessage;
import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;
import com.oblera.scm.nextgenapp.backend.managers.ErrorDelegate;
import com.oblera.scm.nextgenapp.config.Professional;
import com.oblera.scm.nextgenapp.config.vertical.Inmo;
import com.oblera.scm.nextgenapp.config.vertical.Jobs;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.domain.model.FiltersModel;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.ui.factories.ParameterViewHandle;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.FiltersListView;
import com.oblera.scm.nextgenapp.ui.views.parameters.TextParameterView;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class FiltersFragment extends BaseFragment implements FiltersContract.View,
    FiltersListener, AdviceParameterActions {

  private static final String SUPPRESS_WARNINGS_UNUSED = "unused";
  /**
   * Error cause code that shows the images-removed snack instead of marking a field.
   */
  private static final String ERROR_CAUSE_INVALID_DICT = "INVALID_DICT";
  /**
   * Key of the price parameter that validateDynamicFields checks for rent or sell subcategories.
   */
  private static final String DYNAMIC_FIELD_PRICE = "price";

  /**
   * Bundle key under which adviceParameterStatus is saved and restored.
   */
  @SuppressWarnings(SUPPRESS_WARNINGS_UNUSED)
  private static final String ADVICE_PARAMETER_WAS_SHOWN = "adviceParameterWasShown";

  /**
   * Bound by FiltersFragment_ViewBinding; it is null before binding and after unbind, which is why
   * several methods check it.
   */
  @BindView(R.id.filters_list) public FiltersListView dynamicFieldsList;

  /**
   * Read in showFilters when the list is wired, so addParameterChangedListener must run before
   * that for the listener to be attached.
   */
  private AdInsertContract.ParametersListener parametersListener;

  /**
   * The parent fragment, cast in onAttach; it receives the scroll position of the first field
   * error.
   */
  private AdInsertContract.ScrollListener adInsertScrollListener;

  /**
   * Last category code passed to updateCategory; a different code resets the advice flag.
   */
  private String mCategoryCode;

  /**
   * True once the advice snack has been shown for the current category.
   */
  private boolean adviceParameterStatus;

  /**
   * Set by setAdActionManager; updateCategory, clearFilters, validateDynamicFields and the error
   * handler use it without a null check, so it has to be set before they run.
   */
  private AdActionManager adActionManager;

  @Inject FiltersPresenter presenter;

  public FiltersFragment() {
  }

  public static FiltersFragment newInstance() {
    return new FiltersFragment();
  }

  @Override public void onAttach(Context context) {
    // Fills presenter through the injector before any base-class setup runs.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);

    // The parent fragment has to implement AdInsertContract.ScrollListener; otherwise attaching
    // throws a ClassCastException that names the parent.
    try {
      adInsertScrollListener = (AdInsertContract.ScrollListener) getParentFragment();
    } catch (ClassCastException exc) {
      throw new ClassCastException(
          getParentFragment().toString() + " must implement AdInsertContract.ImageListener");
    }
  }

  @Override protected void onPrepareSavedInstance(Bundle savedInstanceState) {
    super.onPrepareSavedInstance(savedInstanceState);

    // On a fresh start there is no bundle, and the flag keeps its false default.
    if (savedInstanceState != null) {
      adviceParameterStatus =
          savedInstanceState.getBoolean(ADVICE_PARAMETER_WAS_SHOWN, false);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(ADVICE_PARAMETER_WAS_SHOWN, adviceParameterStatus);
    super.onSaveInstanceState(outState);
  }

  @Override protected void onPreparePresenter() {
    super.onPreparePresenter();
    initializePresenter();
  }

  private void initializePresenter() {
    // The view is bound first because initialize starts a load that calls showProgress on the view
    // right away.
    presenter.setView(this);
    presenter.initialize();
  }

  @Override protected int getLayoutId() {
    return R.layout.ad_insert_filters;
  }

  @Override public void showFilters(FiltersModel filtersModel) {

    // filtersModel is ignored. The method only wires the list to the search parameter manager, and
    // returns silently until the list is bound and both managers exist. The presenter result and
    // setAdActionManager both lead here, so whichever arrives when everything is ready does the
    // wiring.
    if(dynamicFieldsList == null) return;
    if (adActionManager == null) return;
    if (adActionManager.getSearchParameterManager() == null) {
      return;
    }
    dynamicFieldsList.setManager(adActionManager.getSearchParameterManager());
    dynamicFieldsList.addParametersChangedListener(parametersListener);
    dynamicFieldsList.refresh();
  }

  @Override public void setCategory(CategoryModel category) {
    System.out.println("category.getLabel() = " + category.getLabel());
  }

  @Override
  public void updateCategory(String categoryCode, String categoryLabel, String categoryIcon,
      int maxImages) {

    // A null stored code also counts as a change. A null categoryCode throws here.
    if (!categoryCode.equals(mCategoryCode)) {
      adviceParameterStatus = false;
    }

    // Read before setCategory replaces it, so the filters are cleared only when a category was
    // already set, not on the first selection.
    DbCategoryNode oldCategoryNode = adActionManager.getCategory();
    mCategoryCode = categoryCode;
    // Builds a node from the arguments; for code 1220 the id becomes insert_category_data1220 and
    // the path becomes ?category=1220.
    DbCategoryNode categoryData = new DbCategoryNode();
    categoryData.setCode(categoryCode);
    categoryData.setIcon(categoryIcon);
    categoryData.setId("insert_category_data" + categoryCode);
    categoryData.setLabel(categoryLabel);
    categoryData.setMaxImages(maxImages);
    categoryData.setPath("?category=" + categoryCode);
    categoryData.setRegionPickerLevel("communes");
    categoryData.setType("insert_category_data");

    // Update current category
    if (adActionManager.getSearchParameterManager() != null) {
      adActionManager.getSearchParameterManager().setCategory(categoryData);
      if (oldCategoryNode != null) {
        // Remove the filters if a category was already set
        adActionManager.getSearchParameterManager().clearFilters();
      }
    }

    // Gives the list the new code and activity before the refresh, so the list is rebuilt for the
    // new category.
    setVerticalParametersToListView(categoryCode, getActivity());
    if (dynamicFieldsList != null) {
      dynamicFieldsList.refresh();
    }
  }

  @Override public void setAdActionManager(AdActionManager adActionManager) {
    this.adActionManager = adActionManager;
    // Show the filters, if there are any on the search parameter manager
    this.showFilters(null);
  }

  @Override public void clearFilters() {

    // Returns without change when there is no search parameter manager. The list is then reset to
    // the current category, the manager's filters are emptied, and the list is rebound to the
    // manager.
    if (adActionManager.getSearchParameterManager() == null) {
      return;
    }
    setVerticalParametersToListView(mCategoryCode, getActivity());
    adActionManager.getSearchParameterManager().clearFilters();
    dynamicFieldsList.reset();
    dynamicFieldsList.setManager(adActionManager.getSearchParameterManager());
  }

  @Override
  public void updateParameter(String parameterCode, String hierarchicalStringLabel) {
    // Expects a handle for parameterCode whose view is a TextParameterView; a missing handle or
    // any other view type throws.
    ParameterViewHandle errorViewHandle = (ParameterViewHandle) dynamicFieldsList.getViewHandles()
        .get(parameterCode);
    TextParameterView textParameterView =
        (TextParameterView) errorViewHandle.getView();
    textParameterView.mLabeledEditText.setText(hierarchicalStringLabel);
  }

  /**
   * The parameter shadows the field of the same name. An empty code reaches the list as null. The
   * activity is set only when it is a SingleFragmentActivity, and this fragment becomes the list's
   * advice handler whenever the list is bound.
   */
  private void setVerticalParametersToListView(String mCategoryCode, FragmentActivity activity) {
    if (dynamicFieldsList == null) {
      return;
    }
    if (mCategoryCode != null && !mCategoryCode.isEmpty()) {
      dynamicFieldsList.setCategoryCode(mCategoryCode);
    } else {
      dynamicFieldsList.setCategoryCode(null);
    }

    if (activity instanceof SingleFragmentActivity) {
      dynamicFieldsList.setActivity((SingleFragmentActivity) activity);
    }

    dynamicFieldsList.setAdviceParameterActions(this);
  }

  @Override public void showAdvice(String value, String categoryCode) {
    //banner will be shown only if  category == Jobs, user == professional, not editing and for the first time
    if (Jobs.isJobsCategoryOffer(categoryCode) && Professional.isPro(
        M.getAccountManager().getAccount(), categoryCode) && !adActionManager.isEditing()) {
      // updateCategory clears this flag when the code changes, so a new qualifying category can
      // show the advice once more.
      if (!adviceParameterStatus) {
        Snacks.show(getActivity(), value, Snacks.INFO_VERY_LONG);
        adviceParameterStatus = true;
      }
    }
  }

  /**
   * Runs only while the fragment is resumed, for submission results posted on the bus; a result
   * that is not an error is logged and ignored. The ErrorDelegate gets three callbacks: a general
   * error goes to Utils.fixZipCodeError, an unhandled cause is matched to a field, and the views
   * with errors drive a scroll.
   */
  @Subscribe public void onAdInsertionSubmissionMessage(AdInsertionSubmissionMessage message) {
    if (!message.isError()) {
      Timber.d("If it isn't an error the event delivered was wrong");
      return;
    }
    final Map<String, ParameterViewHandle> viewHandles = dynamicFieldsList.getViewHandles();
    new ErrorDelegate(getActivity()).onErrorWithCause(new ErrorDelegate.ErrorObserver() {
      @Override public void handleError(ErrorDescription error) {
        Utils.fixZipCodeError(getActivity(), error);
      }
    }).onUnhandledCause(cause -> {
      // A cause whose field has a visible view on this list is set as an error on the search
      // parameter manager. Otherwise an INVALID_DICT code shows the images-removed snack, and a
      // cause with no label shows the generic failure snack; any other cause shows nothing.
      if (viewHandles.containsKey(cause.field) && viewHandles.get(cause.field).getView() != null
          && viewHandles.get(cause.field).getView().getVisibility() == View.VISIBLE) {
        adActionManager.getSearchParameterManager().setError(cause);
      }
      else if (ERROR_CAUSE_INVALID_DICT.compareTo(cause.code) == 0) {
        Snacks.show(getActivity(), R.string.message_error_one_or_more_images_removed,
            Snacks.ALERT);
      } else if (cause.label == null) {
        Snacks.show(getActivity(), R.string.message_error_ad_insertion_failed,
            Snacks.ALERT);
      }
    }).onViewsWithErrors(map -> {
      // After the loop this holds the view with the smallest top, the topmost one.
      ErrorView firstErrorView = null;

      // Each value is cast to ErrorView, so the map has to hold only ErrorView instances.
      for (Object item : map.values()) {
        ErrorView errorView = (ErrorView) item;
        int firstErrorViewTop = errorView.getTop();

        if (firstErrorView == null || firstErrorViewTop < firstErrorView.getTop()) {
          firstErrorView = errorView;
        }
      }

      if (firstErrorView != null) {
        // The list's own top is added to the error view's top; for example, an error at 120 in a
        // list whose top is 400 scrolls the parent to 520.
        int refViewTop = getView().findViewById(R.id.filters_list).getTop();
        adInsertScrollListener.scrollToPosition(firstErrorView.getTop() + refViewTop);
      }

      // The refresh runs even when no error view was found.
      dynamicFieldsList.refresh();
    }).delegate(message.getError());
  }

  @Override
  public boolean validateDynamicFields() {
    // Throws if adActionManager or its search parameter manager is missing.
    HashMap<String, ParameterValue> currentFilters =
        adActionManager.getSearchParameterManager().getUpdatedParameterValues();
    Map<String, ParameterViewHandle> viewerMapper = dynamicFieldsList.getViewHandles();

    // Only rent or sell subcategories whose list has a price field are checked; any other case
    // returns true. A failing check shows the price field's error view with a matching message and
    // returns false.
    if (mCategoryCode != null && viewerMapper != null && Inmo.isRentOrSellSubcategory(
        mCategoryCode) && viewerMapper.containsKey(DYNAMIC_FIELD_PRICE)) {
      ParameterViewHandle parameterViewHandle = viewerMapper.get(DYNAMIC_FIELD_PRICE);

      if (!currentFilters.containsKey(DYNAMIC_FIELD_PRICE)) {
        parameterViewHandle.getErrorView().setVisibility(View.VISIBLE);
        parameterViewHandle.getErrorView()
            .setErrorMessage(R.string.ad_insert_category_inmo_price_required);
        return false;
      }
      // The value is cast to String; a non-numeric string makes the BigInteger constructor below
      // throw NumberFormatException.
      String parameterValue = (String) currentFilters.get(DYNAMIC_FIELD_PRICE).getValue();
      if (parameterValue.isEmpty()) { //leave the field blank
        parameterViewHandle.getErrorView().setVisibility(View.VISIBLE);
        parameterViewHandle.getErrorView()
            .setErrorMessage(R.string.ad_insert_category_inmo_price_required);

        return false;
      }
      BigInteger price = new BigInteger(parameterValue);

      // Only values strictly below the minimum or strictly above the maximum fail. If the minimum
      // were 100, then 99 would fail and 100 would pass.
      if (price.compareTo(Inmo.getMinPriceInmoCategory()) == -1) { // Price lower than restricted
        parameterViewHandle.getErrorView().setVisibility(View.VISIBLE);
        parameterViewHandle.getErrorView()
            .setErrorMessage(R.string.ad_insert_category_inmo_price_min_feedback);

        return false;
      } else if (price.compareTo(Inmo.getMaxPriceInmoCategory()) == +1) { //Price greater than restricted
        parameterViewHandle.getErrorView().setVisibility(View.VISIBLE);
        parameterViewHandle.getErrorView()
            .setErrorMessage(R.string.ad_insert_category_inmo_price_max_feedback);

        return false;
      }
    }
    return true;
  }

  @Override public void onPause() {
    super.onPause();
    // Registration follows onResume and onPause, so submission errors are handled only while the
    // fragment is in the foreground.
    M.getMessageBus().unregister(this);
  }

  @Override public void onResume() {
    super.onResume();
    M.getMessageBus().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The presenter drops this view and disposes its use cases.
    presenter.destroy();
  }

  public void addParameterChangedListener(
      AdInsertContract.ParametersListener parametersListener) {
    this.parametersListener = parametersListener;
  }

  @Override public void showGetFiltersError(boolean show) {
  }

  @Override public void showProgress(boolean show) {

  }

  @Override public void showRetry(boolean show) {

  }
}
