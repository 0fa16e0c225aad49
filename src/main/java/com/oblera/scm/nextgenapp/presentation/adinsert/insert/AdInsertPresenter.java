/*
 * Runs the ad insert form. It tracks the chosen category or subcategory, region and commune, and
 * pushes category-dependent image limits, filters and up-selling products to the view. It
 * validates static fields, then dynamic fields, then the up-selling label, and builds Params for
 * the insert and draft use cases. The setters for validation errors, scroll listener, action
 * manager, image and filter listeners, event bus actions and up-selling listener must run first,
 * because initialize, the category methods and insertAd dereference them. After the insert reply,
 * handleAdInsertResponse routes to the inserting fee, payment or success screen, and destroy
 * disposes every use case and detaches the view.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import android.os.Handler;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.config.Professional;
import com.oblera.scm.nextgenapp.config.vertical.Cars;
import com.oblera.scm.nextgenapp.config.vertical.Jobs;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryContract;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.domain.repository.insert.Params;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortInsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.DeleteAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.HasAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.InsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.RestoreAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.StoreAdDraftUseCase;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.AdParameter;
import com.oblera.scm.nextgenapp.models.submodels.Category;
import com.oblera.scm.nextgenapp.models.submodels.InsertAdReplyAd;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersListener;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesListener;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers.AbortInsertAdObserver;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers.DeleteDraftAdObserver;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers.GetCarAppraisalObserver;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers.HasDraftAdObserver;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers.InsertAdObserver;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers.RestoreDraftAdObserver;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers.StoreDraftAdObserver;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.validators.AdInsertValidator;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class AdInsertPresenter extends Presenter<AdInsertContract.View> implements AdInsertContract.AdInsertPresenter {
    private static final String EMPTY = "";
    private static final String FIELD_PRICE = "price";
    /**
     * Delay in milliseconds before the car appraisal is loaded, so the view asks for it 5 seconds
     * after initialize.
     */
    private static final int CAR_APPRAISAL_DELAY = 5000;
    /**
     * Index into the validator's error list: only the first returned field id is scrolled to.
     */
    private static final int ERROR_LIST_PRIORITY = 0;
    /**
     * Title and description length limits are read once from ConfigContainer in the constructor
     * and handed to the view in initialize.
     */
    private int titleMin;
    private int titleMax;
    private int descriptionMin;
    private int descriptionMax;
    private final InsertAdUseCase insertAdUseCase;
    private final AbortInsertAdUseCase abortInsertAdUseCase;
    private final StoreAdDraftUseCase saveDraftAdUseCase;
    private final DeleteAdDraftUseCase deleteDraftAdUseCase;
    private final HasAdDraftUseCase hasDraftAdUseCase;
    private final RestoreAdDraftUseCase restoreDraftAdUseCase;
    private final GetCarAppraisalUseCase getCarAppraisalUseCase;
    private AdImagesListener adImagesListener;
    /**
     * Holds either a CategoryModel or a SubCategoryModel. Its code is compared to skip repeated
     * selections, and it supplies the category code and label sent on insert and on success.
     */
    private CategoryContract currentCategory;

    private RegionModel region;
    private CommuneModel commune;

    private AdInsertValidator adInsertValidator;

    /**
     * These are set only by selectCategory and selectSubcategory, not by the show variants, and
     * updateCategory pushes them to the view. Selecting a category clears the subcategory, while
     * selecting a subcategory keeps the earlier category.
     */
    private SubCategoryModel temporalSubCategory;
    private CategoryModel temporalCategory;
    private FiltersListener filterListener;
    private AdActionManager adActionManager;
    private AdInsertContract.ScrollListener scrollListener;
    private AdInsertContract.ValidationErrors validationErrors;
    private AdInsertContract.EventBusActions eventBusActions;
    private UpSellingListener upSellingListener;
    private ConfigRepository configRepository;

    /**
     * Becomes true only in openSuccess, and only when a category is set; wasPosted reports it.
     */
    private boolean posted;

    public AdInsertPresenter(InsertAdUseCase insertAdUseCase, AbortInsertAdUseCase abortInsertAdUseCase,
                             StoreAdDraftUseCase saveDraftAdUseCase, DeleteAdDraftUseCase deleteDraftAdUseCase,
                             HasAdDraftUseCase hasDraftAdUseCase, RestoreAdDraftUseCase restoreDraftAdUseCase,
                             GetCarAppraisalUseCase getCarAppraisalUseCase) {
        this.insertAdUseCase = insertAdUseCase;
        this.abortInsertAdUseCase = abortInsertAdUseCase;
        this.saveDraftAdUseCase = saveDraftAdUseCase;
        this.deleteDraftAdUseCase = deleteDraftAdUseCase;
        this.hasDraftAdUseCase = hasDraftAdUseCase;
        this.restoreDraftAdUseCase = restoreDraftAdUseCase;
        this.getCarAppraisalUseCase = getCarAppraisalUseCase;
        titleMin = ConfigContainer.getConfig().getTitleMinimumLength();
        titleMax = ConfigContainer.getConfig().getTitleMaximumLength();
        descriptionMin = ConfigContainer.getConfig().getDescriptionMinimumLength();
        descriptionMax = ConfigContainer.getConfig().getDescriptionMaximumLength();
        // Built here rather than injected, from the remote config and payment data sources. It
        // answers the car appraisal and up-selling feature flags.
        configRepository = new ConfigDataRepository(
                new ConfigDataSourceFactory(new FireBaseRemoteConfigDataSource(), new PaymentConfigDataSource()));
    }

    @Override
    public void initialize() {
        super.initialize();
        // The validator takes validationErrors as it is now, so setValidationErrors must be called
        // before initialize.
        adInsertValidator = new AdInsertValidator(validationErrors);
        eventBusActions.postEventShowAdInsert();
        getView().prepareAdImage(adActionManager);
        getView().prepareFilters(adActionManager);
        getView().prepareTitle(titleMin, titleMax);
        getView().prepareDescription(descriptionMin, descriptionMax);
        if (configRepository.isCarAppraisalEnabled()) {
            getView().prepareCarAppraisal();
            // new Handler() binds to the calling thread's Looper, so initialize must run on a
            // thread that has one. The null check is needed because destroy may detach the view
            // within the 5 second window.
            new Handler().postDelayed(() -> {
                if (getView() != null) {
                    getView().loadCarAppraisal();
                }
            }, CAR_APPRAISAL_DELAY);
        }
    }

    /**
     * A null ad is ignored, so the view is only populated when a similar ad exists.
     */
    public void setSimilarAd(PrivateAd ad) {
        if (ad != null) {
            getView().populateSimilarAd(ad);
        }
    }

    public void setValidationErrors(AdInsertContract.ValidationErrors validationErrors) {
        this.validationErrors = validationErrors;
    }

    public void setScrollListener(AdInsertContract.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setAdActionManager(AdActionManager adActionManager) {
        this.adActionManager = adActionManager;
    }

    public void setAdImagesListener(AdImagesListener adImagesListener) {
        this.adImagesListener = adImagesListener;
    }

    public void setAdFiltersListener(FiltersListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setEventBusActions(AdInsertContract.EventBusActions eventBusActions) {
        this.eventBusActions = eventBusActions;
    }

    public void setUpSellingListener(UpSellingListener upSellingListener) {
        this.upSellingListener = upSellingListener;
    }

    @Override
    public void openCategorySelection() {
        getView().showCategorySelection();
    }

    @Override
    public void openLocationSelection() {
        getView().showLocationSelection();
    }

    /**
     * Returns early when the chosen code is already current, so picking the same category again
     * does not reset filters or reload products. Otherwise the category becomes both current and
     * temporal, any temporal subcategory is dropped, and updateCategory notifies the filters
     * listener.
     */
    @Override
    public void selectCategory(CategoryModel category) {
        if (currentCategory != null && currentCategory.getCode().equals(category.getCode())) {
            return;
        }
        currentCategory = category;
        temporalCategory = category;
        temporalSubCategory = null;
        updateCategory(category.getCode(), category.getMaxImages(), category.getLabel(), category.getIcon());
    }

    /**
     * Changes only the current category. The temporal fields are left untouched, and
     * updateCategoryNoUpdate neither sets the view's category models nor notifies the filters
     * listener.
     */
    @Override
    public void showCategory(CategoryModel category) {
        if (currentCategory != null && currentCategory.getCode().equals(category.getCode())) {
            return;
        }
        currentCategory = category;
        updateCategoryNoUpdate(category.getCode(), category.getMaxImages(), category.getLabel(), category.getIcon());
    }

    /**
     * Uses the same early return on an equal code. The subcategory becomes current and temporal,
     * and temporalCategory keeps the value from the last selectCategory, so updateCategory pushes
     * both models to the view.
     */
    @Override
    public void selectSubcategory(SubCategoryModel subcategory) {
        if (currentCategory != null && currentCategory.getCode().equals(subcategory.getCode())) {
            return;
        }
        currentCategory = subcategory;
        temporalSubCategory = subcategory;
        temporalSubCategory.getCode();
        updateCategory(currentCategory.getCode(), currentCategory.getMaxImages(),
                currentCategory.getLabel(), currentCategory.getIcon());
    }

    /**
     * The subcategory counterpart of showCategory: only currentCategory changes, and filters are
     * not updated.
     */
    @Override
    public void showSubcategory(SubCategoryModel subcategory) {
        if (currentCategory != null && currentCategory.getCode().equals(subcategory.getCode())) {
            return;
        }
        currentCategory = subcategory;
        updateCategoryNoUpdate(currentCategory.getCode(), currentCategory.getMaxImages(),
                currentCategory.getLabel(), currentCategory.getIcon());
    }

    /**
     * commune must be non-null because its label is read; region is stored but only the commune
     * label is shown.
     */
    @Override
    public void selectLocation(RegionModel region, CommuneModel commune) {
        this.region = region;
        this.commune = commune;
        getView().populateLocation(commune.getLabel());
    }

    /**
     * Does nothing when no category is set, leaving posted false.
     */
    @Override
    public void openSuccess(Ad ad) {
        if (currentCategory != null) {
            posted = true;
            getView().showSuccess(currentCategory.getCode(), ad);
        }
    }

    /**
     * The cars event is posted before the generic category-change event. If more images are
     * attached than the new category allows, for example 8 images against a maximum of 6, the view
     * is asked to remove images down to 6 before the new maximum is applied. Up-selling products
     * are loaded only when the flag is on, along with whether any images are attached.
     */
    private void updateCategoryNoUpdate(String categoryCode, int categoryMaxImages, String categoryName, String categoryIcon) {
        if (Cars.isCarsCategory(categoryCode)) {
            eventBusActions.postEventChooseCategoryCars();
        }
        eventBusActions.postEventCategoryChange();
        getView().populateCategory(categoryName);
        getView().populateCategoryAdvice(categoryCode);
        getView().resetPublishButton();
        if (adImagesListener != null && adImagesListener.getImagesCount() > categoryMaxImages) {
            getView().showRemoveImages(categoryMaxImages);
        }
        getView().updateMaxImages(categoryMaxImages);
        if (configRepository.isUpsellingEnabled()) {
            getView().loadUpSellingProducts(categoryCode, adImagesListener.hasImages());
        }
    }

    /**
     * Follows the same steps as updateCategoryNoUpdate, and also pushes the temporal models to the
     * view. It tells the filters listener the code, name, icon and image limit, so the dynamic
     * fields follow the chosen category; categoryIcon is used only for that call.
     */
    private void updateCategory(String categoryCode, int categoryMaxImages, String categoryName, String categoryIcon) {
        if (Cars.isCarsCategory(categoryCode)) {
            eventBusActions.postEventChooseCategoryCars();
        }
        eventBusActions.postEventCategoryChange();
        getView().populateCategory(categoryName);
        getView().populateCategoryAdvice(categoryCode);
        getView().resetPublishButton();
        if (temporalSubCategory != null) {
            getView().setSubCategoryModel(temporalSubCategory);
        }
        if (temporalCategory != null) {
            getView().setCategoryModel(temporalCategory);
        }
        if (adImagesListener != null && adImagesListener.getImagesCount() > categoryMaxImages) {
            getView().showRemoveImages(categoryMaxImages);
        }
        getView().updateMaxImages(categoryMaxImages);
        filterListener.updateCategory(categoryCode, categoryName, categoryIcon, categoryMaxImages);
        if (configRepository.isUpsellingEnabled()) {
            getView().loadUpSellingProducts(categoryCode, adImagesListener.hasImages());
        }
    }

    /**
     * Checks run in order and stop at the first failure. Old static-field errors are cleared, then
     * the validator's list of failing field ids is checked and the form scrolls to the first one.
     * Next the filters listener validates the dynamic fields. Last, a paid up-selling product that
     * has labels needs a chosen label. Only after all three pass is the submit dialog shown and
     * the Params built.
     */
    @Override
    public void insertAd(String title, String description) {
        validationErrors.clearErrorsStaticFields();
        List<Integer> errorFieldsId = adInsertValidator.validateFields(title, description, currentCategory, region, commune);
        if (!errorFieldsId.isEmpty()) {
            Timber.d("Static fields validation: error");
            scrollListener.scrollToStaticChild(errorFieldsId.get(ERROR_LIST_PRIORITY));
            return;
        }
        if (!filterListener.validateDynamicFields()) {
            Timber.d("Dynamic fields validation: error");
            return;
        }
        if (isUpSellingInsertion() && upSellingListener.getSelectedProduct().hasLabels()
                && upSellingListener.getSelectedLabelCode() == null) {
            upSellingListener.showRequireLabelsError();
            return;
        }
        getView().setSubmitDialog(true);
        // Params are keyed by the account id from the global account manager.
        Params.Builder builder = new Params.Builder(M.getAccountManager().getAccountId());
        // Price is added only when the ad details contain a "price" entry.
        if (mustSendPrice()) {
            builder.setPrice(extractPrice());
        }
        builder.setTitle(title);
        builder.setDescription(description);
        builder.setCategoryCode(currentCategory.getCode());
        builder.setCategoryName(currentCategory.getLabel());
        builder.setImageList(getImageList());
        builder.setRegion(region);
        builder.setCommune(commune);
        builder.setImageList(getImageList());
        builder.setAdDetails(getAdDetailParameters());
        // InsertAdObserver receives both the view and this presenter.
        insertAdUseCase.execute(new InsertAdObserver(getView(), this), builder.build());
    }

    private List<MediaData> getImageList() {
        return adImagesListener.getImagesData();
    }

    /**
     * Builds a fresh map on every call from adActionManager's updated parameter values, wrapping
     * each value in an AdDetailParameter. It returns an empty map when there are no updated
     * values, so callers get a map rather than null.
     */
    private Map<String, AdDetailParameter> getAdDetailParameters() {
        Map<String, AdDetailParameter> adDetailParameters = new HashMap<>();

        HashMap<String, ParameterValue> updatedParameterValues = adActionManager.getUpdatedParameterValues();
        if (updatedParameterValues != null) {
            for (String paramCode : updatedParameterValues.keySet()) {
                adDetailParameters.put(paramCode, new AdDetailParameter(updatedParameterValues.get(paramCode)));
            }
        }
        return adDetailParameters;
    }

    /**
     * Returns the parameterCode of the single value stored under "price". It returns the empty
     * string when there is no price entry or the entry has no single value.
     */
    private String extractPrice() {
        Map<String, AdDetailParameter> adDetailParameters = getAdDetailParameters();
        if (adDetailParameters == null) {
            return EMPTY;
        }
        AdDetailParameter priceDetailParam = adDetailParameters.get(FIELD_PRICE);
        if (priceDetailParam == null) {
            return EMPTY;
        }

        AdParameter singlePriceParam = priceDetailParam.getSingle();
        if (singlePriceParam == null) {
            return EMPTY;
        }

        return singlePriceParam.parameterCode;
    }

    /**
     * True only when the details map has a "price" key; an empty map has no keys, so containsKey
     * alone decides the result.
     */
    private boolean mustSendPrice() {
        Map<String, AdDetailParameter> adDetailParameters = getAdDetailParameters();
        return adDetailParameters != null && !adDetailParameters.isEmpty() && adDetailParameters.containsKey(FIELD_PRICE);
    }

    @Override
    public void abortInsertAdOperation() {
        // Passes an empty Params value because aborting takes no input.
        abortInsertAdUseCase.execute(new AbortInsertAdObserver(getView()), AbortInsertAdUseCase.Params.empty());
    }

    @Override
    public void openGenericErrorDialog() {
        getView().showGenericError();
    }

    /**
     * Rebuilds an Ad locally from the reply's id, subject and payment flag, together with the
     * current category code, ad details and region. currentCategory must still be set. The
     * inserting fee takes precedence over up-selling payment: a professional account in a
     * jobs-offer category that also selected a paid product goes to the inserting fee screen. An
     * ad that needs neither goes to success.
     */
    @Override
    public void handleAdInsertResponse(InsertAdReplyApiModel adInsertReply) {
        eventBusActions.postEventInsertAdSubmit();
        getView().removeTemporalFiles();
        Ad ad = new Ad();
        ad.subject = adInsertReply.ad.subject;
        ad.category = new Category();
        ad.category.code = currentCategory.getCode();
        InsertAdReplyAd replyAd = adInsertReply.ad;
        ad.privateId = replyAd.adId;
        ad.paymentEnabled = replyAd.paymentEnabled;
        ad.adDetails = getAdDetailParameters();
        ad.setAdRegion(region);
        if (isUpSellingInsertion() || isInsertingFeeInsertion(currentCategory.getCode())) {
            if (isInsertingFeeInsertion(currentCategory.getCode())) {
                openInsertingFee(ad);
            } else if (isUpSellingInsertion()) {
                openPayment(ad);
            }
        } else {
            openSuccess(ad);
        }
    }

    /**
     * Only posts the error event; the dialog and other view state are left to other code.
     */
    @Override
    public void handleAdInsertError() {
        eventBusActions.postEventPageInsertAdError();
    }

    /**
     * Unlike insertAd, nothing is validated. The price is always set, as the empty string when
     * absent, and the whole current category object is passed instead of its code and label.
     */
    @Override
    public void storeDraft(String title, String description) {
        Params.Builder builder = new Params.Builder(M.getAccountManager().getAccountId());
        builder.setPrice(extractPrice());
        builder.setTitle(title);
        builder.setDescription(description);
        builder.setCategory(currentCategory);
        builder.setImageList(getImageList());
        builder.setRegion(region);
        builder.setCommune(commune);
        builder.setImageList(getImageList());
        builder.setAdDetails(getAdDetailParameters());
        saveDraftAdUseCase.execute(new StoreDraftAdObserver(getView()), builder.build());
    }

    /**
     * Each draft operation runs its use case with empty Params and reports back to the view
     * through its own observer.
     */
    @Override
    public void deleteDraft() {
        deleteDraftAdUseCase.execute(new DeleteDraftAdObserver(getView()), DeleteAdDraftUseCase.Params.empty());
    }

    @Override
    public void requestDraft() {
        hasDraftAdUseCase.execute(new HasDraftAdObserver(getView()), HasAdDraftUseCase.Params.empty());
    }

    @Override
    public void restoreDraft() {
        restoreDraftAdUseCase.execute(new RestoreDraftAdObserver(getView()), RestoreAdDraftUseCase.Params.empty());
    }

    /**
     * Objects.requireNonNull throws NullPointerException before the use case runs if the brand,
     * model, version or year is missing. The year is then unboxed to int.
     */
    @Override
    public void requestAppraisal(ParametersAppraisalContainer container) {
        getCarAppraisalUseCase.execute(new GetCarAppraisalObserver(getView()),
                new GetCarAppraisalUseCase.Params(Objects.requireNonNull(container.getBrand()),
                        Objects.requireNonNull(container.getModel()),
                        Objects.requireNonNull(container.getVersion()),
                        Objects.requireNonNull(container.getYear()).intValue()));
    }

    @Override
    public boolean wasPosted() {
        return posted;
    }

    /**
     * Forwards the code and auxiliary parameters unchanged to the filters listener.
     */
    @Override
    public void updateParameter(String code, String auxParams) {
        filterListener.updateParameter(code, auxParams);
    }

    /**
     * A product with labels needs a non-null, non-empty label code, otherwise the label error is
     * shown and no payment opens. A product without labels opens payment without a label. With no
     * listener or no product selected, the call only logs.
     */
    @Override
    public void openPayment(Ad ad) {
        if (upSellingListener != null && upSellingListener.getSelectedProduct() != null) {
            ProductModel productModel = upSellingListener.getSelectedProduct();
            String labelCode = upSellingListener.getSelectedLabelCode();
            if (productModel.hasLabels()) {
                if (labelCode == null || labelCode.isEmpty()) {
                    upSellingListener.showRequireLabelsError();
                } else {
                    getView().showPayment(ad, productModel, labelCode);
                }
            } else {
                getView().showPayment(ad, productModel);
            }
        } else {
            Timber.d("It's necessary the selection of a product (could be up selling)");
        }
    }

    @Override
    public void openInsertingFee(Ad ad) {
        getView().showInsertingFee(ad);
    }

    /**
     * False whenever no up-selling listener has been set.
     */
    private boolean isUpSellingInsertion() {
        return upSellingListener != null && upSellingListener.requirePayment();
    }

    /**
     * True only when the config enables inserting fees, the current account is professional for
     * this category, and the category is a jobs offer.
     */
    private boolean isInsertingFeeInsertion(String categoryCode) {
        if (ConfigContainer.getConfig().isInsertingFeeEnabled()) {
            return Professional.isPro(M.getAccountManager().getAccount(), categoryCode)
                    && Jobs.isJobsCategoryOffer(categoryCode);
        } else {
            return false;
        }
    }

    /**
     * Returns null, not an empty string, when no category is chosen.
     */
    public String getCategoryCode() {
        return currentCategory == null ? null : currentCategory.getCode();
    }

    public RegionModel getRegion() {
        return region;
    }

    /**
     * Disposes the insert, abort, delete, store, has-draft, restore-draft and appraisal use cases,
     * then detaches the view.
     */
    @Override
    public void destroy() {
        insertAdUseCase.dispose();
        abortInsertAdUseCase.dispose();
        deleteDraftAdUseCase.dispose();
        saveDraftAdUseCase.dispose();
        hasDraftAdUseCase.dispose();
        restoreDraftAdUseCase.dispose();
        getCarAppraisalUseCase.dispose();
        // Detaching the view after disposal makes the delayed appraisal callback from initialize
        // skip its load.
        setView(null);
    }

    /**
     * Clears the action manager session and the pending image URIs for the current editing mode,
     * resets category and region, and clears the filters.
     */
    public void clearForm() {
        adActionManager.clearSession();
        M.getJobManager().getPendingImagesUri(adActionManager.isEditing()).clear();
        currentCategory = null;
        region = null;
        filterListener.clearFilters();
    }
}
