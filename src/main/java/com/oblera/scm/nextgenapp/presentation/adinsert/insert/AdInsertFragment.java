/*
 * Runs the ad insertion form screen. It picks how the form starts (blank, a restored draft, a
 * deep-link category, or a copy of a similar ad), hands control to an injected presenter, and
 * shows what the presenter reports back: field errors, category and location labels, payment
 * prompts and the screen that follows a successful insert. Images, filters and upselling products
 * live in child fragments. They are created when the presenter asks for them, and their listeners
 * are passed back to the presenter. An AdActionManager built in onCreate holds session state
 * shared by the presenter, the filters fragment and the car appraisal code; onStop either saves it
 * together with a draft or clears both. Picker results arrive through onActivityResult, and filter
 * edits feed a car appraisal request whenever the appraisal container reports itself valid.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import cl.evveria.ui.feature.CarAppraisalView;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;
import com.oblera.scm.nextgenapp.backend.managers.ErrorDelegate;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.config.Professional;
import com.oblera.scm.nextgenapp.config.vertical.Cars;
import com.oblera.scm.nextgenapp.config.vertical.Inmo;
import com.oblera.scm.nextgenapp.config.vertical.Jobs;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.SingleSelectionFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.AdParameter;
import com.oblera.scm.nextgenapp.models.submodels.Category;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersListener;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesListener;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.dialog.SubmitAdInsertDialog;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions.PostInsertModule;
import com.oblera.scm.nextgenapp.presentation.adinsert.tracking.AdInsertEventDispatcher;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingFragment;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingListener;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingDialogListener;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.AnimationUtils;
import com.oblera.scm.nextgenapp.utils.CategoryHelper;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

import dagger.android.support.AndroidSupportInjection;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

@SuppressWarnings({"PMD.UnusedPrivateField", "PMD.UnusedPrivateMethod", "PMD.TooManyMethods",
        "PMD.NPathComplexity", "PMD.CyclomaticComplexity", "PMD.GodClass", "checkstyle:ClassFanOutComplexity"})
public class AdInsertFragment extends BaseFragment implements AdInsertContract.View,
        AdInsertContract.EventBusActions, AdInsertContract.ValidationErrors, AdInsertContract.ImageListener,
        AdInsertContract.ProductsListener, AdInsertContract.ScrollListener, HaltingDialogListener,
        AdInsertContract.ParametersListener {

    private static final int DEFAULT_POSITION = 0;
    private static final int DEFAULT_MAX_IMAGES = 6;
    // Delay in milliseconds, as Handler.postDelayed takes it, before draft or deep-link content is
    // pushed into the form in onPreparePresenter.
    private static final int DRAFT_REQUEST_TIMEOUT = 10;
    // Used as the value of the @SuppressWarnings annotation on onParametersChanged.
    private static final String SUPPRESS_WARNINGS_UNUSED = "unused";

    // Resolved from Koin when the fragment is constructed, not through Dagger, so tracking works
    // in onCreate without depending on injection.
    private final AdInsertEventDispatcher tracker = KoinJavaComponent.get(AdInsertEventDispatcher.class);
    // Child fragment tags. Each transaction uses replace with a fixed container and tag, so
    // calling a prepare method again swaps the child instead of stacking a second one.
    private final static String TAG_FRAGMENT_AD_IMAGES = "tag-fragment-ad-images";
    private final static String TAG_FRAGMENT_AD_FILTERS = "tag-fragment-ad-filters";
    private final static String TAG_FRAGMENT_PRODUCT_UP_SELLING = "tag-fragment-product-upselling";
    // Query parameter read from the launching intent's URI; its value is stored under the
    // "DEEPLINK_AD" argument key and resolved to a category in loadAdInsert.
    private final static String DEEPLINK_PARAMETER_CATEGORY_ID = "category";

    // Request codes that let onActivityResult tell the category picker's result from the location
    // picker's result.
    private static final int REQUEST_CATEGORY = 300;
    private static final int REQUEST_LOCATION = 400;
    //Cars Appraisal constants
    private static final String CAR_APPRAISAL_BRAND = "vehicle_brand";
    // These keys serve two purposes: they look up values in the search parameter state
    // (getParamValue), and they are matched against changedParameter.getCategory() in
    // onParametersChanged. Changing a key affects both paths.
    private static final String CAR_APPRAISAL_MODEL = "vehicle_model";
    private static final String CAR_APPRAISAL_VERSION = "vehicle_version";
    private static final String CAR_APPRAISAL_YEAR = "regdate";

    // Filled by AndroidSupportInjection in onAttach; neither field can be used before the fragment
    // is attached.
    @Inject ConfigRepository configRepository;
    @Inject AdInsertPresenter presenter;

    // View references bound with ButterKnife; they are only valid while the fragment's layout
    // exists, so the methods that touch them assume a live view.
    @BindView(R.id.submit) AppCompatButton submitBtn;
    @BindView(R.id.title) TextInputEditText title;
    @BindView(R.id.description) TextInputEditText description;
    @BindView(R.id.category_btn) AppCompatButton categoryBtn;
    @BindView(R.id.location_btn) AppCompatButton locationBtn;
    @BindView(R.id.error_title) ErrorView titleError;
    @BindView(R.id.error_description) ErrorView descriptionError;
    @BindView(R.id.title_counter) TextView titleCounter;
    @BindView(R.id.description_counter) TextView descriptionCounter;
    @BindView(R.id.title_min) TextView titleMin;
    @BindView(R.id.description_min) TextView descriptionMin;
    @BindView(R.id.error_category) ErrorView categoryError;
    @BindView(R.id.error_location) ErrorView locationError;
    @BindView(R.id.category_advice) TextView categoryAdvice;
    @BindView(R.id.category_advice_layout) View categoryAdviceLayout;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.container_ad_insert_images) FrameLayout imagesContainer;
    @BindView(R.id.container_ad_insert_filters) FrameLayout filtersContainer;
    @BindView(R.id.car_appraisal_result_view) CarAppraisalView carAppraisalView;

    // Created in onCreate and shared with the presenter (initializePresenter) and the filters
    // fragment (prepareFilters). It holds the search parameter state, the image list and the
    // stored session that onStop saves or clears.
    private AdActionManager adInsertActionManager;

    // Each listener is the child fragment itself. They stay null until the presenter triggers
    // prepareAdImage, prepareFilters or loadUpSellingProducts.
    private AdImagesListener adImagesListener;
    private FiltersListener filtersListener;
    private UpSellingListener upSellingListener;
    private AccountManager accountManager;
    // Kept so that setSubmitDialog(false) can dismiss the same instance that the last
    // setSubmitDialog(true) showed.
    private DialogFragment submitAdInsertDialog;
    // Set by loadAdInsert during onCreate. It is read in onPreparePresenter to seed the form and
    // in showSuccess for tracking.
    private AdInsertSource adInsertSource;
    // Pushed by the presenter through setCategoryModel and setSubCategoryModel; here they are only
    // forwarded to success tracking.
    CategoryModel categoryModel;
    SubCategoryModel subCategoryModel;
    // Accumulates brand, model, version and year for appraisal requests. loadCarAppraisal rebuilds
    // it from scratch, and onParametersChanged updates it one field at a time.
    private ParametersAppraisalContainer appraisalContainer = new ParametersAppraisalContainer();

    // Builds the fragment with arguments taken from the launching intent: its extras plus any
    // deep-link category code, as assembled by getIntentExtras.
    public static Fragment newInstance(Intent intent) {
        final Fragment fragment = new AdInsertFragment();
        Bundle bundle = getIntentExtras(intent);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Starts from the intent's extras when there are any, otherwise from an empty bundle. If the
    // data URI carries a "category" query parameter, its value is added as "DEEPLINK_AD". Example:
    // a URI whose query has category=X yields DEEPLINK_AD="X". A URI without that parameter, or no
    // URI at all, leaves the bundle without the key.
    private static Bundle getIntentExtras(final Intent intent) {
        Bundle bundle = new Bundle();
        if (intent.getExtras() != null) {
            bundle = intent.getExtras();
        }
        // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs.
        // Any throwable here is logged and the bundle is returned without the deep-link key, so a
        // bad URI never stops the screen from opening.
        try {
            final Uri data = intent.getData();
            String queryParameterCategoryId = null;
            if (data != null) {
                queryParameterCategoryId = data.getQueryParameter(DEEPLINK_PARAMETER_CATEGORY_ID);
            }

            if (queryParameterCategoryId != null) {
                bundle.putString("DEEPLINK_AD", queryParameterCategoryId);
            }
        } catch (Throwable t) {
            CrashlyticsReportTool.logException(t);
        }

        return bundle;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that the presenter and repository are set before
        // any later lifecycle callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

        accountManager = M.getAccountManager();
        // One session manager per fragment instance, built from the shared account manager.
        // Everything later in the lifecycle reads this same instance.
        adInsertActionManager = new AdActionManager(accountManager, getContext());
        // onPreparePresenter reads adInsertSource to seed the form, so the source must be decided
        // here first.
        loadAdInsert();
        tracker.brazeAdStart();
        tracker.firebaseAdStart(accountManager.getAccount());
    }

    // Decides the form's starting content, in priority order. A non-null draft wins. Otherwise a
    // "DEEPLINK_AD" key is used. Otherwise a "SIMILAR_AD" nested in the "EXTRAS_ARGUMENTS" bundle.
    // If none applies, the form starts blank (New). Missing arguments also leave New.
    private void loadAdInsert() {
        this.adInsertSource = AdInsertSource.New.INSTANCE;

        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        // A draft key whose parcel is null does not return here; the method falls through to the
        // deep-link and similar-ad checks.
        if (args.containsKey("DRAFT_AD")) {
            AdDraft adDraft = args.getParcelable("DRAFT_AD");
            if (adDraft != null) {
                this.adInsertSource = new AdInsertSource.Draft(adDraft);
                return;
            }
        }

        // Once the deep-link key is present, the method returns whatever happens. Example: an
        // unknown code finds no category node, so the source stays New and the similar-ad branch
        // is never checked.
        if (args.containsKey("DEEPLINK_AD")) {
            String categoryCode = args.getString("DEEPLINK_AD");
            if (categoryCode == null) {
                return;
            }
            // Resolves the code against the locally stored category tree. A null node means the
            // code is unknown, and the form starts blank.
            DbCategoryNode categoryNode = M.getDaoManager().getCategoryTree("category_data").getByCode(categoryCode);
            if (categoryNode != null) {
                AdDraft adDraft = new AdDraft(accountManager.getAccountId());

                // Only a non-main category code pre-selects a subcategory. A main-category code
                // yields a draft with nothing selected.
                if (!CategoryHelper.Companion.isMainCategory(categoryNode.getCode())) {
                    adDraft.subCategoryModel = new SubCategoryModel(categoryNode);
                }

                this.adInsertSource = new AdInsertSource.Deeplink(adDraft);
            }
            return;
        }

        // The similar ad sits one level down, inside the "EXTRAS_ARGUMENTS" bundle, not among the
        // top-level arguments.
        Bundle argumentsBundle = args.getBundle("EXTRAS_ARGUMENTS");
        if ((argumentsBundle != null) && argumentsBundle.containsKey("SIMILAR_AD")) {
            PrivateAd privateAd = argumentsBundle.getParcelable("SIMILAR_AD");
            if (privateAd != null) {
                this.adInsertSource = new AdInsertSource.SimilarAd(privateAd);
            }
        }
    }

    // Saves the session and a draft holding the current title and description when the ad was not
    // posted and the form has any content. In every other case the session and draft are
    // discarded. Example: the user types a title and leaves, so a draft is stored. After a
    // successful post, wasPosted() is true and both are deleted.
    @Override
    public void onStop() {
        super.onStop();
        if (!presenter.wasPosted() && !isFormClear()) {
            adInsertActionManager.storeSession();
            presenter.storeDraft(title.getText().toString(), description.getText().toString());
        } else {
            adInsertActionManager.clearSession();
            presenter.deleteDraft();
        }
    }

    // Loads the stored session into the action manager first, then asks the presenter to restore
    // its draft on top of it.
    @Override
    public void loadDraft() {
        adInsertActionManager.loadSession();
        presenter.restoreDraft();
    }

    // Shows the appraisal result that the presenter obtained from requestAppraisal, and records
    // the display with the tracker.
    @Override
    public void showCarAppraisal(CarAppraisalView.AppraisalView view) {
        carAppraisalView.setAppraisalView(view);
        tracker.firebaseCarAppraisalShow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_insert;
    }

    // Wires the presenter before doing anything else. A similar ad is handed to the presenter
    // immediately. Draft and deep-link content are instead posted to this thread's looper with a
    // DRAFT_REQUEST_TIMEOUT delay, so population runs only after this callback and
    // presenter.initialize() have returned.
    @Override
    protected void onPreparePresenter() {
        super.onPreparePresenter();
        initializePresenter();

        if (adInsertSource instanceof AdInsertSource.SimilarAd) {
            presenter.setSimilarAd(((AdInsertSource.SimilarAd) adInsertSource).getSimilarAd());
        }

        if (adInsertSource instanceof AdInsertSource.Draft) {
            final long requestTimeout = DRAFT_REQUEST_TIMEOUT;

            new Handler().postDelayed(
                () -> {
                    adInsertActionManager.loadSession();
                    populateDraftAd(((AdInsertSource.Draft) adInsertSource).getAdDraft());
                },
                requestTimeout
            );
        }

        // Deep links reuse the draft path. loadAdInsert wrapped the resolved subcategory in an
        // AdDraft, so populateDraftAd applies it like any saved draft.
        if (adInsertSource instanceof AdInsertSource.Deeplink) {
            final long requestTimeout = DRAFT_REQUEST_TIMEOUT;

            new Handler().postDelayed(
                () -> {
                    adInsertActionManager.loadSession();
                    populateDraftAd(((AdInsertSource.Deeplink) adInsertSource).getAdDeeplink());
                },
                requestTimeout
            );
        }
    }

    // Every collaborator is set before initialize(), so the presenter has its view, callback
    // targets and session manager by the time it starts.
    private void initializePresenter() {
        presenter.setView(this);
        presenter.setEventBusActions(this);
        presenter.setValidationErrors(this);
        presenter.setScrollListener(this);
        presenter.setAdActionManager(adInsertActionManager);
        presenter.initialize();
    }

    // Editing mode comes from the hosting activity's intent, not from this fragment's arguments.
    // An "EDITING_AD_ID" inside its "EXTRAS_ARGUMENTS" bundle switches the images fragment to edit
    // mode. The images fragment doubles as the listener handed to the presenter.
    @Override
    public void prepareAdImage(AdActionManager adInsertActionManager) {
        final Bundle bundleNewAd = getActivity().getIntent().getBundleExtra("EXTRAS_ARGUMENTS");
        final boolean isEditing = (bundleNewAd != null) && bundleNewAd.containsKey("EDITING_AD_ID");

        final AdImagesFragment imagesFragment = AdImagesFragment.newInstance(isEditing);
        final FragmentTransaction transactionImage =
            getChildFragmentManager().beginTransaction();
        transactionImage.replace(R.id.container_ad_insert_images, imagesFragment, TAG_FRAGMENT_AD_IMAGES);
        transactionImage.commit();

        this.adImagesListener = imagesFragment;

        presenter.setAdImagesListener(adImagesListener);
    }

    // Registers this fragment as the filters' parameter listener, so filter edits reach
    // onParametersChanged and the car appraisal logic. The filters then receive the same session
    // manager that the presenter uses.
    @Override
    public void prepareFilters(AdActionManager adInsertActionManager) {
        final FiltersFragment filtersFragment = FiltersFragment.newInstance();
        filtersFragment.addParameterChangedListener(this);

        final FragmentTransaction transactionFilters = getChildFragmentManager().beginTransaction();
        transactionFilters.replace(R.id.container_ad_insert_filters, filtersFragment, TAG_FRAGMENT_AD_FILTERS);
        transactionFilters.commit();

        this.filtersListener = filtersFragment;
        presenter.setAdFiltersListener(filtersListener);
        filtersListener.setAdActionManager(adInsertActionManager);
    }

    // Unlike the other child transactions, this one uses commitAllowingStateLoss, so it does not
    // throw if the presenter loads products after the fragment's state has been saved.
    @Override
    public void loadUpSellingProducts(String categoryCode, boolean insertImage) {
        final UpSellingFragment upSellingFragment = UpSellingFragment.newInstance(categoryCode, insertImage);
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        ft.replace(R.id.container_product_upselling, upSellingFragment, TAG_FRAGMENT_PRODUCT_UP_SELLING);
        ft.commitAllowingStateLoss();

        this.upSellingListener = upSellingFragment;

        presenter.setUpSellingListener(upSellingListener);
    }

    // Shows the minimum-length hint and passes the counter format, field, maximum and counter view
    // to AdInsertUtil, then makes the counter visible.
    @Override
    public void prepareTitle(int minText, int maxText) {
        titleMin.setText(getString(R.string.min_character_message, minText));
        AdInsertUtil.counterTextCharactersAndDeactivateField(getString(R.string.counter_text), title, maxText,
                titleCounter);
        titleCounter.setVisibility(View.VISIBLE);
    }

    // Same setup as prepareTitle, applied to the description field and its own counter and minimum
    // label.
    @Override
    public void prepareDescription(int minText, int maxText) {
        descriptionMin.setText(getString(R.string.min_character_message, minText));
        AdInsertUtil.counterTextCharactersAndDeactivateField(getString(R.string.counter_text), description,
                maxText, descriptionCounter);
        descriptionCounter.setVisibility(View.VISIBLE);
    }

    // Hides any previous result and installs the price-button callback. A click writes the chosen
    // price into the search parameter state under "price" and tells the presenter. The "price"
    // entry must already exist in that state, because its definition is read without a null check.
    // The lambda returns Unit.INSTANCE because the callback is a Kotlin function type.
    @Override
    public void prepareCarAppraisal() {
        carAppraisalView.hide();
        carAppraisalView.setOnClick((price, buttonType) -> {
            final ParameterState parameterState = (ParameterState)
                adInsertActionManager.getSearchParameterManager().getState().get("price");
            final FilterParamMapEntity def = parameterState.getDefinition();
            adInsertActionManager.getSearchParameterManager().update(
                def,
                new SingleParameterValue(price.toString())
            );

            presenter.updateParameter("price", price.toString());

            switch (buttonType) {
                case MIN_BUTTON:
                    tracker.firebaseCarAppraisalClickedMin();
                    break;

                case AVG_BUTTON:
                    tracker.firebaseCarAppraisalClickedAvg();
                    break;

                case MAX_BUTTON:
                    tracker.firebaseCarAppraisalClickedMax();
                    break;

                default:
                    break;
            }

            return Unit.INSTANCE;
        });
    }

    // The result comes back through onActivityResult under REQUEST_CATEGORY and is handed to
    // handleCategoryResult.
    @Override
    public void showCategorySelection() {
        startActivityForResult(CategoryActivity.newIntent(getContext()), REQUEST_CATEGORY);
    }

    // The result comes back through onActivityResult under REQUEST_LOCATION and is handed to
    // handleLocationResult.
    @Override
    public void showLocationSelection() {
        startActivityForResult(LocationActivity.newIntent(getContext()), REQUEST_LOCATION);
    }

    // The button text combines the fixed category label with the chosen name, using the span
    // helper in AdInsertUtil.
    @Override
    public void populateCategory(String name) {
        categoryBtn.setText(AdInsertUtil.getButtonSpannableString(getContext(),
                getString(R.string.label_category), name));
    }

    @Override
    public void setCategoryModel(CategoryModel category) {
        categoryModel = category;
    }

    @Override
    public void setSubCategoryModel(SubCategoryModel subcategory) {
        subCategoryModel = subcategory;
    }

    @Override
    public void populateLocation(String nameLocation) {
        locationBtn.setText(AdInsertUtil.getButtonSpannableString(getContext(),
                getString(R.string.label_location), nameLocation));
    }

    // The images fragment may not exist yet, because prepareAdImage runs only when the presenter
    // asks, so updates before that are dropped.
    @Override
    public void updateMaxImages(int value) {
        if (adImagesListener != null) {
            adImagesListener.updateMaxImages(value);
        }
    }

    @Override
    public void removeTemporalFiles() {
        adImagesListener.deleteCache();
    }

    // The advice panel appears only for codes that Jobs.isJobsCategoryOffer accepts; any other
    // code hides it.
    @Override
    public void populateCategoryAdvice(String code) {
        if (Jobs.isJobsCategoryOffer(code)) {
            categoryAdviceLayout.setVisibility(View.VISIBLE);
            categoryAdvice.setText(getString(R.string.message_category_jobs_alert));
        } else {
            categoryAdviceLayout.setVisibility(View.GONE);
        }
    }

    // Bound to click, focus change and text change on ad_title. The error is cleared only while
    // the title field holds focus.
    @OnClick(R.id.ad_title)
    @OnFocusChange(R.id.ad_title)
    @OnTextChanged(R.id.ad_title)
    @SuppressWarnings("PMD.UncommentedEmptyMethodBody")
    void clickTitle() {
        if (titleError.hasErrorMessage() && title.isFocused()) {
            titleError.clearErrorMessage();
        }
    }

    @OnClick(R.id.ad_description)
    @OnFocusChange(R.id.ad_description)
    @OnTextChanged(R.id.ad_description)
    @SuppressWarnings("PMD.UncommentedEmptyMethodBody")
    void clickDescription() {
        if (descriptionError.hasErrorMessage() && description.isFocused()) {
            descriptionError.clearErrorMessage();
        }
    }

    // Clears a shown category error before the presenter opens the picker, so the error disappears
    // as soon as the user starts choosing.
    @OnClick(R.id.category)
    void clickCategoryButton() {
        if (categoryError.hasErrorMessage()) {
            categoryError.clearErrorMessage();
        }
        presenter.openCategorySelection();
    }

    // Same pattern as the category button: the stale location error is cleared, then the presenter
    // opens the location picker.
    @OnClick(R.id.location)
    void clickLocationButton() {
        if (locationError.hasErrorMessage()) {
            locationError.clearErrorMessage();
        }
        presenter.openLocationSelection();
    }

    // The presenter receives the raw field text and does the validation. Errors come back through
    // the showError methods below.
    @OnClick(R.id.submit_ad_button)
    void clickSubmitButton() {
        presenter.insertAd(title.getText().toString(), description.getText().toString());
        tracker.brazeAdSubmit();
    }

    // Returns the first parameter's code, or an empty string for an empty list. The list itself
    // must not be null.
    private String getAdDetailCode(final List<AdParameter> multiple) {
        return multiple.isEmpty() ? "" : multiple.get(0).parameterCode;
    }

    // Maps the first detail code to a tracking label: "k" and "s" each get their own label. Every
    // other code, including the empty one from an empty list, gets the third label.
    private String getAdTypeName(final AdDetailParameter type) {
        final String adDetailCode = getAdDetailCode(type.getMultiple());
        if (adDetailCode.equals("k")) {
            return "Busco";
        } else if (adDetailCode.equals("s")) {
            return "Vendo";
        } else {
            return "Compro";
        }
    }

    // Tracking, navigation and finishing the activity run only while the fragment still has a
    // context. The draft and the session are cleared in either case. When adDetails lacks "type",
    // the type name and code go to tracking as null. When adDetails is null, that tracking call is
    // skipped, but the car-success event is always sent.
    @Override
    public void showSuccess(String successMessage, Ad ad) {
        if (getContext() != null) {
            tracker.brazeAdSuccess(ad);
            String adTypeName = null;
            String adDetailCode = null;
            Map<String, AdDetailParameter> adDetailParameter = ad.adDetails;
            if (adDetailParameter != null) {
                if (adDetailParameter.containsKey("type")) {
                    final AdDetailParameter type = adDetailParameter.get("type");
                    adTypeName = getAdTypeName(type);
                    adDetailCode = getAdDetailCode(type.getMultiple());
                }

                tracker.firebaseAdSuccess(ad, accountManager.getAccount(), adTypeName, adDetailCode, categoryModel,
                        subCategoryModel);
            }
            tracker.firebaseAdCarSuccess(adInsertSource, ad, accountManager.getAccount());

            startActivity(
                PostInsertActivity.newIntent(
                    getContext(),
                    buildPostInsertOptions(ad)
                )
            );
            getActivity().finish();
        }
        presenter.deleteDraft();
        adInsertActionManager.clearSession();
    }

    // Returns a list with the ProUser module when the account is a professional in the ad's cars
    // category or in a rent-or-sell real estate subcategory; otherwise the list is empty.
    private List<PostInsertModule> buildPostInsertOptions(final Ad ad) {
        final List<PostInsertModule> list = new LinkedList<>();

        if ((isUserCarPro(ad.category.code, accountManager.getAccount()))
                || (isUserInmoPro(ad.category.code, accountManager.getAccount()))) {
                list.add(PostInsertModule.ProUser.INSTANCE);
        }

        return list;
    }

    private boolean isUserCarPro(final String code, final Account account) {
        return Cars.isCarsCategory(code)
                && Professional.isPro(account, 2000);
    }

    private boolean isUserInmoPro(final String code, final Account account) {
        return Inmo.isRentOrSellSubcategory(code)
                && Professional.isPro(account, 1000);
    }

    // The dialog reports how many images exceed the new limit. Example: 8 images with maxImages 6
    // shows "2 " followed by the warning text. Only an acknowledgement button is set, so the
    // dialog has no confirm action.
    @Override
    public void showRemoveImages(int maxImages) {
        final int excessImages = adImagesListener.getImagesCount() - maxImages;
        final InfoDialogFragment dialog = InfoDialogFragment.newInstance(getString(R.string.message_title_warning),
                String.valueOf(excessImages) + " " + getString(R.string.images_will_be_removed_are_you_sure),
                2);
        dialog.setNegativeText(R.string.button_ok);
        dialog.show(getFragmentManager(), InfoDialogFragment.TAG);
    }

    // Retry resubmits whatever the title and description fields hold at the moment of the click,
    // not the values from the failed attempt.
    @Override
    public void showGenericError() {
        final InfoDialogFragment adInsertFailedDialog = InfoDialogFragment.newInstance(
                    getString(R.string.dialog_ad_insertion_failed_title),
                    getString(R.string.dialog_ad_insertion_failed),
                    3
                );
        adInsertFailedDialog.setPositiveText(R.string.button_retry);
        adInsertFailedDialog.setNegativeText(R.string.button_cancel);

        adInsertFailedDialog.setOKClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                presenter.insertAd(title.getText().toString(), description.getText().toString());
            }
        });

        adInsertFailedDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                adInsertFailedDialog.dismiss();
            }
        });

        adInsertFailedDialog.show(getFragmentManager(), InfoDialogFragment.TAG);
    }

    // Showing always creates a new dialog. Hiding dismisses the last one shown, allowing state
    // loss so that it works after onSaveInstanceState. Hiding when none was ever shown does
    // nothing.
    @Override
    public void setSubmitDialog(boolean isVisible) {
        if (isVisible) {
            submitAdInsertDialog = SubmitAdInsertDialog.newInstance();
            submitAdInsertDialog.show(getChildFragmentManager(), SubmitAdInsertDialog.TAG);
        } else if (submitAdInsertDialog != null) {
            submitAdInsertDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void resetPublishButton() {
        submitBtn.setText(R.string.insert_ad_submit);
    }

    // Waits one standard animation duration before the smooth scroll. getView() must be non-null
    // when this is called.
    @Override
    public void scrollToPosition(final int translate) {
        final long delay = AnimationUtils.STANDARD_ANIMATION_DURATION;
        getView().postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, translate);
                }
            },
            delay
        );
    }

    // Maps the presenter's field index to a scroll offset. Fields 0 to 2 add the images
    // container's height to the field's top: a title top of 120 with a 400-pixel images container
    // scrolls to 520. Field 3 adds the filters container's height to the description error's top
    // instead. Any other index scrolls to the top.
    @Override
    @SuppressWarnings("PMD.AvoidCatchingNPE")
    public void scrollToStaticChild(final int position) {
        final int heightImagesContainer = imagesContainer.getHeight();

        switch (position) {
            case 0: scrollToPosition(title.getTop() + heightImagesContainer);
                break;
            case 1: scrollToPosition(categoryError.getTop() + heightImagesContainer);
                break;
            case 2: scrollToPosition(locationError.getTop() + heightImagesContainer);
                break;
            // A NullPointerException from the filters or description views is swallowed, so the
            // scroll is skipped instead of crashing.
            case 3: try {
                    final int heightFiltersContainer = filtersContainer.getHeight();
                    scrollToPosition(descriptionError.getTop() + heightFiltersContainer);
                } catch (NullPointerException e) {
                    //Some views are null
                }
                break;
            default: scrollToPosition(0);
        }
    }

    @Override
    public void showErrorTitleEmpty() {
        titleError.setErrorMessage(R.string.ad_insert_title_error);
    }

    @Override
    public void showErrorTitleMin(int minText) {
        titleError.setErrorMessage(R.string.ad_insert_min_characters_error);
    }

    @Override
    public void showErrorTitleMax(int maxText) {
        titleError.setErrorMessage(R.string.ad_insert_max_characters_error);
    }

    @Override
    public void showErrorNotAllowedWords() {
        titleError.setErrorMessage(R.string.ad_insert_not_allowed_words_error);
    }

    @Override
    public void showErrorTitleEmail() {
        titleError.setErrorMessage(R.string.ad_insert_not_email_error);
    }

    @Override
    public void showErrorTitleWebPage() {
        titleError.setErrorMessage(R.string.ad_insert_not_email_error);
    }

    @Override
    public void clearErrorTitle() {
        titleError.clearErrorMessage();
    }

    @Override
    public void showErrorDescriptionEmpty() {
        descriptionError.setErrorMessage(R.string.insert_ad_no_description_error);
    }

    @Override
    public void showErrorDescriptionMin(int minText) {
        descriptionError.setErrorMessage(R.string.ad_insert_desc_min_char_error);
    }

    @Override
    public void showErrorDescriptionMax(int maxText) {
        descriptionError.setErrorMessage(R.string.ad_insert_desc_max_char_error);
    }

    @Override
    public void clearErrorDescription() {
        descriptionError.clearErrorMessage();

    }

    @Override
    public void showErrorCategoryEmpty() {
        categoryError.setErrorMessage(R.string.ad_insert_category_error);
    }

    @Override
    public void clearErrorCategory() {
        categoryError.clearErrorMessage();
    }

    @Override
    public void showErrorLocationEmpty() {
        locationError.setErrorMessage(R.string.ad_insert_location_error);
    }

    @Override
    public void clearErrorLocation() {
        locationError.clearErrorMessage();
    }

    // Only the four static field errors are cleared; errors shown inside the filters fragment are
    // untouched.
    @Override
    public void clearErrorsStaticFields() {
        titleError.clearErrorMessage();
        descriptionError.clearErrorMessage();
        categoryError.clearErrorMessage();
        locationError.clearErrorMessage();
    }

    // ErrorDelegate receives the error views keyed by cause name ("locations", "category", "body",
    // "subject"). For communication, validation, unauthorized and forbidden codes the observer
    // does nothing further. Any other code opens the presenter's generic error dialog.
    @Override
    public void handleError(VolleyError error) {
        new ErrorDelegate(getActivity())
            .onError(new ErrorDelegate.ErrorObserver() {
                @Override
                @SuppressWarnings("PMD.SwitchStmtsShouldHaveDefault")
                public void handleError(final ErrorDescription errorDescription) {
                    switch (errorDescription.code) {
                        case COMMUNICATION_ERROR:
                            // FALLTHROUGH
                        case VALIDATION_FAILED:
                            // FALLTHROUGH
                        case UNAUTHORIZED:
                            // FALLTHROUGH
                        case FORBIDDEN:
                            break;
                        default:
                            presenter.openGenericErrorDialog();
                    }
                }
            })
            .onCause("locations", locationError)
            .onCause("category", categoryError)
            .onCause("body", descriptionError)
            .onCause("subject", titleError)
            .delegate(error);
    }

    // This overload also forwards a product code to the payment screen; the one below omits it.
    @Override
    public void showPayment(Ad ad, ProductModel product, String productCode) {
        startActivity(
            PaymentYapoActivity.newIntent(
                    getActivity(),
                    ad, product, productCode
            )
        );
    }

    @Override
    public void showPayment(Ad ad, ProductModel product) {
        startActivity(
            PaymentYapoActivity.newIntent(
                    getActivity(),
                    ad, product
            )
        );
    }

    @Override
    public void showInsertingFee(Ad ad) {
        startActivity(
            InsertingFeeActivity.newIntent(
                        getActivity(),
                        ad
            )
        );
    }

    // Only RESULT_OK results for the two known request codes are handled. A cancelled picker
    // leaves the current selection unchanged.
    @Override
    @SuppressWarnings("PMD.SwitchStmtsShouldHaveDefault")
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CATEGORY) && (resultCode == Activity.RESULT_OK)) {
            handleCategoryResult(data);
        }
        if ((requestCode == REQUEST_LOCATION) && (resultCode == Activity.RESULT_OK)) {
            handleLocationResult(data);
        }
    }

    // Either key may be present, or both. When both are present, the category is applied first and
    // the subcategory second, so the subcategory selection is the one the presenter sees last.
    private void handleCategoryResult(Intent data) {
        final Bundle extras = data.getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("result-category")) {
            CategoryModel categoryModel = extras.getParcelable("result-category");
            presenter.selectCategory(categoryModel);
        }
        if (extras.containsKey("result-subcategory")) {
            SubCategoryModel categoryModel = extras.getParcelable("result-subcategory");
            presenter.selectSubcategory(categoryModel);
        }
    }

    // Location is applied only when both region and commune are present; a result with only one of
    // them is ignored.
    private void handleLocationResult(Intent data) {
        final Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("result-selected-region") && bundle.containsKey("result-selected-commune")) {
            RegionModel region = bundle.getParcelable("result-selected-region");
            CommuneModel commune = bundle.getParcelable("result-selected-commune");
            presenter.selectLocation(region, commune);
        }
    }

    // Image status changes that arrive before loadUpSellingProducts has created the upselling
    // fragment are dropped.
    @Override
    public void setImagesCondition(final boolean isConnectionImage) {
        if (upSellingListener == null) {
            return;
        }
        upSellingListener.setImagesStatus(isConnectionImage);
    }

    // Switches the submit label between plain submit and submit-and-pay, depending on whether the
    // presenter says this insert must be paid for.
    @Override
    public void requirePayment(boolean payAdInsert) {
        if (payAdInsert) {
            submitBtn.setText(R.string.insert_ad_submit_and_pay);
        } else {
            submitBtn.setText(R.string.insert_ad_submit);
        }
    }

    @Override
    public void onAbortOperation() {
        presenter.abortInsertAdOperation();
    }

    // Returns the presenter's current category code, or null when none has been chosen.
    @Override
    public String getCategory() {
        if (presenter.getCategoryCode() == null) {
            return null;
        }
        return presenter.getCategoryCode();
    }

    // Copies subject and body into the fields, then maps the ad's category and its region path
    // into presenter selections. Finally it loads the session from the ad itself. A missing
    // category or region is skipped and leaves that selection empty.
    @Override
    public void populateSimilarAd(final PrivateAd privateAd) {
        title.setText(privateAd.ad.subject);
        description.setText(privateAd.ad.body);

        Category adCategory = privateAd.ad.category;
        if (adCategory != null) {
            CategoryModel category = SimilarAdMappersKt.extractCategory(adCategory);
            presenter.selectCategory(category);
        }

        if (privateAd.ad.getRegion() != null) {
            RegionPathApiModel region = privateAd.ad.getRegion();

            RegionModel regionModel = SimilarAdMappersKt.extractRegion(region);
            CommuneModel communeModel = SimilarAdMappersKt.extractCommune(region);

            presenter.selectLocation(regionModel, communeModel);
        }

        adInsertActionManager.loadSession(privateAd);
    }

    // Null title or description leaves the field as it is. The draft's category may be either a
    // main category or a subcategory, and each goes to the matching presenter call. Location is
    // set only when both region and commune exist. The session is loaded from the draft last.
    @Override
    public void populateDraftAd(final AdDraft adDraft) {
        if (adDraft.getTitle() != null) {
            title.setText(adDraft.getTitle());
        }
        if (adDraft.getDescription() != null) {
            description.setText(adDraft.getDescription());
        }

        if (adDraft.getCategory() instanceof CategoryModel) {
            presenter.showCategory((CategoryModel) adDraft.getCategory());
        } else if (adDraft.getCategory() instanceof SubCategoryModel) {
            presenter.showSubcategory((SubCategoryModel) adDraft.getCategory());
        }

        RegionModel regionModel = adDraft.getRegion();
        CommuneModel communeModel = adDraft.getCommune();
        if (!(regionModel == null) && !(communeModel == null)) {
            presenter.selectLocation(regionModel, communeModel);
        }

        adInsertActionManager.loadSession(adDraft);
    }

    // Hides the clear-form item only when the host's class name equals EditAdActivity exactly, so
    // a subclass of that activity would still show it.
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.ad_insertion, menu);
        if (((getActivity().getClass().getName()).equals(EditAdActivity.class.getName()))
                && (menu != null)) {
            final MenuItem item = menu.findItem(R.id.action_clear_ai_form);
            if (item != null) {
                item.setVisible(false);
            }
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    // The clear item asks for confirmation only when the form has content; on an empty form it
    // does nothing. The click is consumed in both cases.
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_clear_ai_form) {
            if (!isFormClear()) {
                final InfoDialogFragment clearFormDialog =
                    InfoDialogFragment.newInstance(
                        getResources().getString(R.string.insert_ad_clear_dialog_title),
                        getResources().getString(R.string.insert_ad_clear_dialog_message),
                        3
                    );
                clearFormDialog.setPositiveText(R.string.button_ok);
                clearFormDialog.setNegativeText(R.string.button_cancel);

                clearFormDialog.setOKClickListener(view -> {
                    clearForm();
                    clearFormDialog.dismiss();
                });

                clearFormDialog.show(getChildFragmentManager(), clearFormDialog.getTag());
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The form counts as clear only when all eight checks hold. Example: with no text and no
    // images but a chosen category, this returns false, so onStop stores a draft.
    private boolean isFormClear() {
        return (adImagesListener.getImagesCount() == 0)
                && adInsertActionManager.getImageList().isEmpty()
                && TextUtils.isEmpty(title.getText())
                && TextUtils.isEmpty(description.getText())
                && (titleError.getVisibility() == View.GONE)
                && (descriptionError.getVisibility() == View.GONE)
                && (presenter.getCategoryCode() == null)
                && (presenter.getRegion() == null);
    }

    // Resets fields, errors, images and labels in the view first. The image limit goes back to the
    // configured default. The presenter state, the stored draft and the session are then cleared,
    // so nothing from the old form survives a later onStop.
    public void clearForm() {
        title.setText("");
        titleError.setErrorMessage(null);
        description.setText("");
        descriptionError.setErrorMessage(null);
        adImagesListener.clearImages();
        adImagesListener.updateMaxImages(ConfigContainer.getConfig().getDefaultMaxImagesPerAd());

        locationError.setErrorMessage(null);
        categoryError.setErrorMessage(null);

        carAppraisalView.hide();

        if (categoryAdviceLayout != null) {
            categoryAdviceLayout.setVisibility(View.GONE);
        }
        if (categoryAdvice != null) {
            categoryAdvice.setText(null);
        }

        categoryBtn.setText(getString(R.string.label_category));
        locationBtn.setText(getString(R.string.label_location));

        // Removing focusability from the advice panel keeps it from holding focus after the reset.
        offFocus(categoryAdviceLayout);
        // put focus on the top layout
        onFocus(title);

        presenter.clearForm();
        presenter.deleteDraft();

        adInsertActionManager.clearSession();
    }

    private void offFocus(View layout) {
        layout.clearFocus();
        layout.setFocusable(false);
        layout.setFocusableInTouchMode(false);
    }

    // Focusable flags are set before requestFocus, because a view that is not focusable does not
    // take focus.
    private void onFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public void postEventChooseCategoryCars() {
        // Posts a bus event through EventPostHandler when the presenter reports that a cars
        // category was chosen.
        EventPostHandler.postBusEvent(EventType.EVENT_CHOOSE_CATEGORY_AUTOS);
    }

    @Override
    public void postEventCategoryChange() {
        EventPostHandler.postBusEvent(EventType.INSERT_AD_CATEGORY_CHANGED);
    }

    @Override
    public void postEventInsertAdSubmit() {

    }

    @Override
    public void postEventEditAdSubmit() {

    }

    @Override
    public void postEventShowAdInsert() {
        EventPostHandler.postBusEvent(EventType.PAGE_INSERT_AD_SHOW);
    }

    @Override
    public void postEventPageInsertAdError() {

    }

    @Override
    public void postEventPageEditAdError() {
        EventPostHandler.postBusEvent(EventType.PAGE_EDIT_AD_ERROR);
    }

    // Rebuilds the container from the labels currently selected in the search parameter state. A
    // missing year comes back as null, and Integer.parseInt(null) throws NumberFormatException, so
    // the year stays unset and the container is unlikely to pass isValid.
    @Override
    public void loadCarAppraisal() {
        appraisalContainer = new ParametersAppraisalContainer();
        appraisalContainer.setBrand(getParamValue(CAR_APPRAISAL_BRAND));
        appraisalContainer.setModel(getParamValue(CAR_APPRAISAL_MODEL));
        appraisalContainer.setVersion(getParamValue(CAR_APPRAISAL_VERSION));
        try {
            appraisalContainer.setYear(Integer.parseInt(getParamValue(CAR_APPRAISAL_YEAR)));
        } catch (NumberFormatException ignored) { }

        if (appraisalContainer.isValid()) {
            presenter.requestAppraisal(appraisalContainer);
        }
    }

    @Override
    @SuppressWarnings(SUPPRESS_WARNINGS_UNUSED)
    public void onParametersChanged(ParameterChanged changedParameter) {
        // When the repository reports car appraisal as disabled, the container is not touched at
        // all, so it ignores every filter edit made in that state.
        if (!configRepository.isCarAppraisalEnabled()) {
            return;
        }

        // Each tracked change hides the current result before the container is updated. A brand
        // change calls clear() before setting the brand, and a model change drops the version, so
        // a version never outlives the model it was chosen for. A year that does not parse as an
        // integer requests nothing.
        switch (changedParameter.getCategory()) {
            case CAR_APPRAISAL_BRAND:
                carAppraisalView.hide();
                appraisalContainer.clear();
                appraisalContainer.setBrand(changedParameter.getValue());
                break;
            case CAR_APPRAISAL_MODEL:
                carAppraisalView.hide();
                appraisalContainer.setVersion(null);
                appraisalContainer.setModel(changedParameter.getValue());
                break;
            case CAR_APPRAISAL_VERSION:
                carAppraisalView.hide();
                appraisalContainer.setVersion(changedParameter.getValue());
                break;
            case CAR_APPRAISAL_YEAR:
                carAppraisalView.hide();
                try {
                    appraisalContainer.setYear(Integer.parseInt(changedParameter.getValue()));
                } catch (NumberFormatException ignored) {
                    return;
                }
                break;
            // Changes to unrelated parameters still reach the validity check below, so an already
            // valid container is requested again on any filter edit.
            default:
                break;
        }

        // The request is sent with the shared container instance; a later change mutates that same
        // object.
        if (appraisalContainer.isValid()) {
            presenter.requestAppraisal(appraisalContainer);
        }
    }

    // Returns the display label of the selected value, not its key. Example: a selected key K
    // whose definition lists K with label L returns L. Null is returned when the manager,
    // parameter state, entry or value is missing, or when the key is not in the definition's value
    // list.
    private String getParamValue(String parameterName) {
        if (adInsertActionManager == null) {
            return null;
        }
        if (adInsertActionManager.getSearchParameterManager() == null) {
            return null;
        }
        if (adInsertActionManager.getSearchParameterManager().getState() == null) {
            return null;
        }
        if (adInsertActionManager.getSearchParameterManager().getState().get(parameterName) == null) {
            return null;
        }
        // The definition is cast to a single-selection entity, so each of the four appraisal keys
        // must map to a single-selection filter.
        SingleSelectionFilterParamMapElementEntity rsel = (SingleSelectionFilterParamMapElementEntity)
                ((ParameterState) adInsertActionManager.getSearchParameterManager().getState().get(parameterName))
                        .getDefinition();
        // The selection is read from the updated parameter values, not from the state entry whose
        // definition was read above.
        SingleParameterValue value = (SingleParameterValue)
                adInsertActionManager.getUpdatedParameterValues().get(parameterName);

        if ((value != null) && (value.getValue() != null)
                && (rsel.valueList.hasValueListItemWithKey(value.getValue()))) {
            return rsel.valueList.find(value.getValue()).label;
        }
        return null;
    }
}
