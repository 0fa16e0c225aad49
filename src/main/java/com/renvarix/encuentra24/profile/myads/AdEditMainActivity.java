/*
 * Shows an edit screen for one of the user's ads, built from the ad passed in the launching
 * intent. The screen has photo, description, contact, highlight-option and plan sections. onCreate
 * builds the toolbar and sections, and setupSections then fetches the plan list and the ad detail.
 * Every network result arrives through onCallObtained or onError and is handed to the UI thread
 * before any view is touched. A local broadcast that carries a new ad rebuilds every section, and
 * the same broadcast is sent from here after an edit succeeds. The activity keeps the current ad,
 * the plan list and a pending plan-click flag as state.
 */
package com.renvarix.encuentra24.profile.myads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.parser.AdParser;
import app.parser.AdResult;
import app.ad.form.AdFormSection;
import adoption.AdDetailPolicy;
import adoption.AdDetailRequest;
import adoption.AdOptionResponse;
import app.ad.plan.AdPlanList;
import app.ad.plan.AdPlanRequest;
import app.ad.plan.AdPlansParser;
import app.analytics.AnalyticsParams;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import cl.evveria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdOptionItem;
import com.renvarix.encuentra24.model.AdPlan;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.PhoneUtils;

import app.bridge.AppPreferences;

import app.dialog.NetworkConnectionDialog;

import errors.ServiceError;

import app.glide.GlideApp;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.analytics.Analytics;

import resources.ResourceStrings;

import app.request.AdEditRequest;

import util2.DimensionUtils;
import util2.NetworkUtils;
import util2.StringUtils;

public class AdEditMainActivity extends BaseDeepLinkActivity implements ResponseCallback, AdFormSection.OptionSelectListener {

    /**
     * Assigned in setupToolbar, so setupToolbar must run before the first loadPhotoPreview call in
     * setupSections.
     */
    private ImageView addPhotosButton;
    private ImageView photoView;
    private Ad ad;

    private AdFormSection descriptionSection;
    private AdFormSection contactSection;
    private AdFormSection adOptionSection;
    private AdFormSection adPlanSection;
    private ArrayList<String> photoUrls;
    /**
     * Stays null until the plan response arrives, and onPlanSectionClick checks this to decide
     * whether it can open the plan editor right away.
     */
    private ArrayList<AdPlan> plans;
    /**
     * Country id captured in onCreate, which onResume compares with the current preference to spot
     * a country change.
     */
    private Long countryId;
    /**
     * Set when the plan section is tapped before the plans have loaded, so that the plan response
     * opens the plan editor itself and then clears the flag.
     */
    private boolean extendPlanPending;
    /**
     * Kept as a field so that a successful edit of a draft or expired ad can fire its click
     * handler with callOnClick.
     */
    private ViewGroup planContainer;

    /**
     * LocalBroadcastManager delivers on the main thread after sendBroadcast returns, so this also
     * handles the redraw broadcast that handleServiceResponse sends. That broadcast replaces the
     * ad and rebuilds all sections, which also triggers new plan and ad fetches.
     */
    private final BroadcastReceiver adReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH".equals(action)) {
                ad = intent.getParcelableExtra("AD");
                setupSections();
            } else if ("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY".equals(action)) {
                finish();
            }
        }
    };

    private void registerCountryReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH");
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_CHECK_CONTACT_AD_PUBLISH");
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY");

        // Unregistered in onDestroy, and this pairing keeps the receiver from outliving the
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(adReceiver, intentFilter);
    }

    private void launchPaymentResume(Ad ad) {
        // The analytics event is logged only when pending items exist, but the payment summary
        // screen opens in both cases.
        if (ad.getPendingItems() != null) {
            Analytics.getInstance().logEvent("PAYMENT", "PAYMENT_FROM_AD_EDIT_OPTION", StringUtils.valueOf(ad.getId()));
        }
        LaunchUtils.launchPaymentResumeMethodsActivity(this, ad.getPendingItems(),
                ad, false, false, false, true);
    }

    private void fillContactFields() {
        ArrayList<AdField> listDescription = new ArrayList<>();

        AdField userNameField = new AdField(1, true, "f_contact");
        userNameField.setValue(ad.getFieldsetSanitizedString("f_contact"));
        listDescription.add(userNameField);

        AdField emailField = new AdField(5, true, "f_email");
        emailField.setValue(ad.getFieldsetSanitizedString("f_email"));
        listDescription.add(emailField);


        AdField phoneField = new AdField(7, true, "f_phone");
        // If decoding gives an empty string, the raw stored value is shown instead, so a phone
        // number the decoder cannot read still appears in the contact summary.
        String phone = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone"));

        phoneField.setValue(phone.isEmpty() ? ad.getFieldsetSanitizedString("f_phone") : phone);
        listDescription.add(phoneField);

        // contactSection must already exist here, which is why setupSections creates it just
        // before calling this method.
        contactSection.showDescription(listDescription);

        DialogUtils.showAlerts(this, false);
    }


    private void loadAdFromIntent() {
        Bundle extras = getIntent().getExtras();
        // The activity expects an "AD" parcelable in its extras, and without one the getId call
        // below fails.
        ad = extras.getParcelable("AD");

        Analytics.getInstance().logEvent("USER", "USER_AD_EDIT", StringUtils.valueOf(ad.getId()));
    }

    private void onRetryAdFetch(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        // fetchAd checks connectivity again, so if the device is still offline a new dialog is
        // shown.
        fetchAd();
    }

    private void onRetryPlanFetch(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        fetchPlans();
    }

    private void handleServiceResponse(String call, ApiResponse response) {
        switch (call) {
            case "SERVICE_EDIT_AD":
                dismissProgressDialog();
                if (response.isOk()) {
                    ad = ((AdResult) response).getAd();
                    // The ad is treated as active when it is not a draft and is either unexpired
                    // or has a plan pending. The same test in onOptionSelected decides whether
                    // position ids are sent.
                    if (!ad.isDraft() && (!ad.isExpired() || ad.hasPlanInPending())) {
                        if (adOptionSection.getSelectedItem() != null) {
                            // If an option is still selected, the edit is sent again as an option
                            // edit. onOptionSelected clears the selection for an active ad, so the
                            // next response takes the broadcast-and-payment branch. For example,
                            // an active ad with a highlight picked ends at the payment summary
                            // after two responses.
                            onOptionSelected(adOptionSection.getSelectedItem());
                        } else {
                            // active ad: notify listeners and open the payment summary
                            Intent intent = new Intent();
                            intent.setAction("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH");
                            intent.putExtra("AD", ad);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                            launchPaymentResume(ad);
                        }
                    } else {
                        // draft or expired ad: the user has to pick a plan
                        Intent intent = new Intent();
                        intent.setAction("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH");
                        intent.putExtra("AD", ad);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                        // Simulates a tap on the plan section, which opens the plan editor if the
                        // plans are loaded, or else marks the click as pending until they arrive.
                        planContainer.callOnClick();
                        Toast.makeText(Encuentra24Application.getAppContext(), ResourceStrings.getString(R.string.TR_ES_NECESARIO_ACTIVAR_EL_ANUNCIO), Toast.LENGTH_LONG).show();
                    }
                } else {
                    DialogUtils.showErrorDialog(this, null, response.resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_UPDATING_AD)));
                }
                break;
            case "SERVICE_GET_AD_OPTION":
                dismissProgressDialog();
                if (response.isOk()) {
                    if (response instanceof AdOptionResponse) {
                        // This activity is passed as the listener, so a choice the user makes in
                        // the section comes back through onOptionSelected.
                        adOptionSection.bindOptions(((AdOptionResponse) response).getOptions(), this, ad);
                    }
                } else {
                     DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString( R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString( R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                }
                break;
            case "SERVICE_GET_AD_PLAN":
                dismissProgressDialog();
                if (response.isOk()) {
                    if (response instanceof AdPlanList) {
                        plans = ((AdPlanList) response).getPlans();
                        // Only a tap that arrived before the plans loaded opens the editor
                        // automatically, and clearing the flag first stops later plan responses
                        // from opening it again.
                        if ((plans != null && extendPlanPending)) {
                            extendPlanPending = false;
                            Analytics.getInstance().logEvent("USER", "USER_AD_EXTEND_PLAN_FROM_EDIT", StringUtils.valueOf(ad.getId()));
                            LaunchUtilsBase.launchEditAdPlan(this, plans, ad, null);
                        }else if (plans != null) {
                            // Every plan whose code equals the ad's current plan writes its name
                            // and its formatted photo limit into the summary. For example, a
                            // matching plan allowing 10 images shows its name with the TR_FOTOS
                            // text formatted with 10.
                            for (AdPlan plan: plans){
                                if(plan.getPlan().equals(ad.getAdPlan())){
                                    adPlanSection.showSummary(plan.getName(), String.format(ResourceStrings.getString( R.string.TR_FOTOS), plan.getMaxImages()));
                                }
                            }
                            // For a draft or expired ad the default icon is used, even when a plan
                            // name was just written to the summary.
                            if(ad.isDraft() || ad.isExpired()) {
                                adPlanSection.setDefaultIcon();
                            }
                        }
                    }
                }else {
                    dismissProgressDialog();
                    DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString( R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString( R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                }
                break;
            default:
        }
    }

    private void handleError(ServiceError serviceError) {
        dismissProgressDialog();
        // The server's message is shown when it has text, otherwise a generic error about saving
        // the ad is shown. In both cases the dialog also finishes the activity.
        if (serviceError != null && !StringUtils.isEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString( R.string.TR_TITULO_ALERTA_ERROR), serviceError.getMessage());
        }else{
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString( R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString( R.string.TR_ERROR_GUARDANDO_ANUNCIO));
        }
    }

    private void openDescriptionEditor(View view) {
        LaunchUtilsBase.launchEditAdDescription(this, ad);
    }

    private void openContactEditor(View view) {
        LaunchUtilsBase.launchEditAdContact(this, ad);
    }

    private void onPlanSectionClick(View view) {
        if (plans != null) {
            Analytics.getInstance().logEvent("USER", "USER_AD_EXTEND_PLAN_FROM_EDIT", StringUtils.valueOf(ad.getId()));
            // The currently selected highlight option goes to the plan editor as well, while the
            // automatic launch after a pending tap passes null instead.
            LaunchUtilsBase.launchEditAdPlan(this, plans, ad, adOptionSection.getSelectedItem());
        } else {
            // No request is started here. The plan fetch begun in setupSections is expected to
            // deliver the plans and act on this flag.
            extendPlanPending = true;
            showProgressDialog(true);
        }
    }

    private void openPhotoEditor(View view) {
        LaunchUtilsBase.launchEditAdPhotos(this, ad);
    }

    private void fetchAd() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(true);
            NetworkService service = new NetworkService(new AdDetailPolicy());
            // The cache lifetime is 2 × 60 × 60 × 1000 = 7,200,000, which is two hours when read
            // as milliseconds.
            service.setCacheTtl(2 * 60 * 60 * 1000);
            AdDetailRequest request = new AdDetailRequest(ad.getCategorySlug(), ad.getId());
            service.execute(request, this);
        } else {
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString( R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString( R.string.TR_INTENTAR_DE_NUEVO));
            // The lambda captures the dialog so that the retry can dismiss it before fetching
            // again.
            dialog.setReconnectListener(view -> onRetryAdFetch(dialog, view));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    private void fetchPlans() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            NetworkService service = new NetworkService(new AdPlansParser());
            service.setCacheTtl(2 * 60 * 60 * 1000);
            AdPlanRequest request = new AdPlanRequest(ad.getCategorySlug(), ad.getId());
            service.execute(request, this);
        } else {
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance( ResourceStrings.getString( R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString( R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(view -> onRetryPlanFetch(dialog, view));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    private void setupSections() {
        ViewGroup container;
        // Runs both from onCreate and from the redraw broadcast, and each time it builds new
        // section objects and click listeners for the same containers.
        photoUrls = ad.getImages();
        loadPhotoPreview();

        container = findViewById(R.id.ad_add_main_description_container);
        descriptionSection = new AdFormSection(container, ResourceStrings.getString( R.string.TR_DESCRIBE_ANUNCIO), 1);
        // Builds the description summary from the ad's fieldset type and fieldset map.
        descriptionSection.bindOverview(ad.getFieldsetType(), (HashMap) ad.getFieldsets());
        container.setOnClickListener(this::openDescriptionEditor);

        container = findViewById(R.id.ad_add_main_contact_container);
        contactSection = new AdFormSection(container, ResourceStrings.getString( R.string.TR_CONTACT), 2);
        fillContactFields();
        container.setOnClickListener(this::openContactEditor);

        container = findViewById(R.id.ad_add_main_ad_option_container);
        adOptionSection = new AdFormSection(container, ResourceStrings.getString( R.string.TR_SIN_RESALTAR), 3);
        adOptionSection.reset();

        planContainer = findViewById(R.id.ad_add_main_ad_plan_container);
        adPlanSection = new AdFormSection(planContainer, ResourceStrings.getString( R.string.TR_SELECCIONE_PLAN), 4);
        adPlanSection.reset();
        planContainer.setOnClickListener(this::onPlanSectionClick);

        // Plans are requested before the ad detail. Both responses return through onCallObtained
        // in whatever order the network delivers them.
        fetchPlans();

        fetchAd();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(2131231397);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        final AppBarLayout appbar = findViewById(R.id.appbarlayout_ad_add_main);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isTitleVisible = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read lazily on the first callback and then cached, so
                // it is not re-read if the layout later changes.
                if (scrollRange == -1)
                    scrollRange = appBarLayout.getTotalScrollRange();

                // verticalOffset runs from 0 when the bar is expanded down to minus the scroll
                // range when it is collapsed, so the sum is the collapsing height still visible.
                // For example, with a range of 600 and an offset of -560 the sum is 40, and the
                // title appears if the threshold dimension is at least 40.
                if (scrollRange + verticalOffset <= getResources().getDimensionPixelSize(R.dimen.ad_add_main_section_toolbar_offset)) {

                    collapsingToolbar.setTitle(ResourceStrings.getString( R.string.TR_SU_ANUNCIO));
                    isTitleVisible = true;
                } else if (isTitleVisible) {
                    collapsingToolbar.setTitle(" ");
                    isTitleVisible = false;
                }
            }
        });

        addPhotosButton = findViewById(R.id.iv_add_photos_btn);
        photoView = findViewById(R.id.iv_ad_main_photo);
        photoView.setOnClickListener(this::openPhotoEditor);
    }

    private void loadPhotoPreview() {
        // the placeholder image means no real photo has been added yet
        if (photoUrls == null || photoUrls.isEmpty() || photoUrls.get(0).equals("//static.example/images/temp/img1.jpg")) {
            addPhotosButton.setImageResource(2131231415);
        } else {
            try {
                // Only the first URL is used as the preview.
                String logoXyz = photoUrls.get(0);

                final GlideUrl imageRequest = new GlideUrl(logoXyz, new LazyHeaders.Builder()
                        .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                        .build());

                GlideApp.with(this)
                        .load(imageRequest)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.color.primary)
                        .error(R.color.primary)
                        .into(photoView);
                photoView.setVisibility(View.VISIBLE);
                addPhotosButton.setImageResource(2131231416);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1003:
                // A cancelled result or one without data leaves the photos unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle extras = data.getExtras();
                    if (extras.containsKey("EXTRA_KEY_INTENT_ADD_PHOTO_LIST")) {
                        photoUrls = extras.getStringArrayList("EXTRA_KEY_INTENT_ADD_PHOTO_LIST");
                    } else {
                        // A result with no photo list clears the list, so the preview falls back
                        // to the add-photos icon.
                        photoUrls = null;
                    }
                    AppPreferences.getInstance().setAddImageList(photoUrls);
                    loadPhotoPreview();
                    // After the photos are stored, the add-ad section screen is opened with false
                    // as its flag.
                    LaunchUtilsBase.launchAddAdSection(this, false);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCallObtained(String call, ApiResponse response) {
        // Network callbacks may come on another thread, so the handling is posted to the UI thread
        // where it can touch views and dialogs.
        runOnUiThread(() -> handleServiceResponse(call, response));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_edit_main);

        loadAdFromIntent();
        setupToolbar();
        setupSections();

        Country country = AppPreferences.getInstance().getCurrentCountry();
        if (country != null) {
            countryId = country.getId();
        }

        registerCountryReceiver();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adReceiver);
        super.onDestroy();
    }

    @Override
    public void onError(ServiceError serviceError) {
        runOnUiThread(() -> handleError(serviceError));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Country country = AppPreferences.getInstance().getCurrentCountry();
        // Sections are reset only when a country was known at creation and the current country now
        // differs. If no country was known at creation, no reset ever happens.
        if (countryId != null && country != null && !countryId.equals(country.getId())) {
            countryId = country.getId();
            descriptionSection.reset();
            contactSection.reset();
        }

        Analytics.getInstance().logScreen("AD_EDIT_SELECTOR");
        // The category is looked up by the ad's slug on the application instance, and its names
        // are added to the screen-view event.
        Analytics.dispatchScreenView(this, "AD_EDIT_SELECTOR",
                AnalyticsParams.of("PAGE_TYPE", "OTHER"),
                Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(),
                Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items.
        return true;
    }

    @Override
    public void onOptionSelected(AdOptionItem option) {
        // A null option is ignored, and in that case no request or progress dialog is started.
        if (option != null) {
            Analytics.getInstance().logEvent("EDIT", "USER_AD_FEATURE_FROM_EDIT", StringUtils.valueOf(ad.getId()));
            showProgressDialog(false);
            AdEditRequest adEditRequest = new AdEditRequest(ad);
            if (!ad.isDraft() && (!ad.isExpired() || ad.hasPlanInPending())) {
                // For an active ad the selection is cleared and the option's id is added as a
                // position id. For a draft or expired ad the selection is kept and the edit is
                // sent without it, so the edit response routes the user to plan selection instead.
                adOptionSection.setSelectedItem(null);
                adEditRequest.addPositionIds(ad, null, option.getId(), true);
            }
            new NetworkService(new AdParser()).execute(adEditRequest, this);
        }
    }
}
