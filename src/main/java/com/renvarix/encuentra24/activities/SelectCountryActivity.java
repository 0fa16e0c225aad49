/*
 * Lets the user pick the working country and reports back through the activity result. On create
 * it sizes the toolbar, builds the country list and requests the countries. Network answers come
 * back through onCallObtained or onError, move to the UI thread, and are dispatched by call name
 * in handleCallResult. Picking a country resets stored preferences, stores the new country and
 * starts the features and categories requests. The features answer, or a local country-set
 * broadcast, then sets result code 1 or 2 and closes the screen, or restarts the app when the
 * launch intent asked for it.
 */
package com.renvarix.encuentra24.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CountryAdapter;
import app.analytics.Analytics;
import cl.evveria.R;
import app.parse.AdInfo;
import app.parse.AdParser;
import app.parse.ContentFeaturesRequest;
import app.categories.CategoriesRequest;
import app.parser.TreeDropDownParser;
import app.parser.TreeResult;
import com.renvarix.encuentra24.model.Node;
import app.api.country.CountryListResult;
import app.api.country.CountryParser;
import app.dialog.NetworkConnectionDialog;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

import com.google.android.material.appbar.AppBarLayout;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.firebase.E24FirebaseMessagingService;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.stream.StreamSupport;

import util2.NetworkUtils;
import util2.StringUtils;
import resources.ResourceStrings;
import errors.ServiceError;

public class SelectCountryActivity extends BaseDeepLinkActivity implements ResponseCallback, CountryAdapter.CountryListener {

    private RecyclerView countryList;
    private CountryAdapter adapter;
    /**
     * Country id read from preferences when the screen opens and not updated on selection; null
     * and Long.MIN_VALUE both mean no country was stored.
     */
    private Long selectedCountryId;
    private E24FirebaseMessagingService messagingService;
    /**
     * Last list from the country call; it stays null until that call answers, which
     * refreshCountryList checks.
     */
    private List countries;

    /**
     * Registered in onStart and removed in onStop, so a broadcast sent while the screen is stopped
     * is not received.
     */
    private final BroadcastReceiver countrySetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.renvarix.encuentra24.ACTION_COUNTRY_SET".equals(action)) {
                Long countryId = selectedCountryId;
                // The codes 1 and 2 are the same as COUNTRY_RESULT_NONE and COUNTRY_RESULT_OK;
                // which one is set depends only on the country id stored when the screen opened,
                // not on the broadcast.
                if (countryId == null || countryId == Long.MIN_VALUE) {
                    SelectCountryActivity.this.setResult(1);
                } else {
                    SelectCountryActivity.this.setResult(2);
                }
                dismissProgressDialog();
                finish();
            }
        }
    };

    /** Register action "com.renvarix.encuentra24.ACTION_COUNTRY_SET" */
    private void registerCountryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvarix.encuentra24.ACTION_COUNTRY_SET");
        LocalBroadcastManager.getInstance(this).registerReceiver(countrySetReceiver, filter);
    }




    private final static int COUNTRY_RESULT_NONE   = 1;
    private final static int COUNTRY_RESULT_OK     = 2;
    private final static String ARG_RESTART_APP = "ARG_RESTART_APP";

    private int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // With resolveRefs true, actionBarSize resolves to complex dimension data that is
        // converted to pixels for this display; if the theme lacks the attribute, the height stays
        // 0.
        if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, so the height
        // then falls back to 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private void dismissAndRetry(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        requestCountries();
    }

    private void handleCallResult(ApiResponse response, String callName) {
        // Answers that are not ok are dropped here without a message; only onError shows an error
        // dialog.
        if (!response.isOk()) {
            return;
        }
        switch (callName) {
            case "SERVICE_GET_COUNTRY":
                // The list is kept in the field and saved to preferences before the adapter is
                // refreshed from it.
                countries = ((CountryListResult) response).getCountries();
                AppPreferences.getInstance().setCountryList(countries);
                refreshCountryList();
                break;

            case "SERVICE_GET_CATEGORIES":
                Encuentra24Application.getInstanceOrNull().saveCategories((Node) ((TreeResult) response).getNode());
                break;

            case "CONTENT_FEATURES":
                AdInfo info =(AdInfo) response;

                // Example: a stored id of null or Long.MIN_VALUE gives result 1, while a stored id
                // such as 5 gives result 2.
                if (selectedCountryId!=null&&selectedCountryId!=Long.MIN_VALUE)setResult(COUNTRY_RESULT_OK);
                else setResult(COUNTRY_RESULT_NONE);
                dismissProgressDialog();
                if (AppDefaults.requestCode == null) {
                    AppPreferences.getInstance().setCountryDiscrepancyAction(info.getRightCountryMsg());
                }

                // Feature flags and translations from the answer are saved before the screen
                // finishes or the app restarts.
                AppPreferences.getInstance().setMobileLoginEnabled(info.isEmailOrMobile());
                AppPreferences.getInstance().setChatEnabled(info.isChatEnabled());
                AppPreferences.getInstance().setOlxText(info.getOlxMessage());
                Encuentra24Application.getInstanceOrNull().setTranslations(info.getTranslations());



                // Callers that pass ARG_RESTART_APP as true get a restart through LoginUtils
                // instead of a plain finish; the flag defaults to false.
                if(getIntent().getBooleanExtra(ARG_RESTART_APP, false)){
                    restartApp();
                } else {
                    finish();
                }
        }
    }

    private void showErrorDialog(ServiceError serviceError) {
        // The server message is used when present; a null error or an empty message falls back to
        // the generic fetch-error text.
        if (serviceError != null && !StringUtils.isNullOrEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(SelectCountryActivity.this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), serviceError.getMessage());
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(SelectCountryActivity.this,
                    ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    private static void openAboutActivity(View v) {
        // Static, so it takes the context from the clicked view; COUNTRY_RESULT_NONE (1) is passed
        // as the second argument.
        LaunchUtilsBase.launchAcercaActivity(v.getContext(),SelectCountryActivity.COUNTRY_RESULT_NONE);
    }

    private void requestCountries() {
        // While offline, no request is sent; the dialog's retry dismisses it and runs this method
        // again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ApiRequest request = new ApiRequest();
            request.setName("SERVICE_GET_COUNTRY");
            request.setMethod("GET");
            request.setUrl("https://www.classifieds.example/api.php/v1/user/country");

            request.setCacheEnabled(true);

            CountryParser parser = new CountryParser();

            NetworkService service = new NetworkService(parser);
            service.execute(request, this);
        } else {
            NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener((v) -> {
                dismissAndRetry(networkConnectionDialog, v);
            });
            networkConnectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }


    }

    private void refreshCountryList() {
        adapter = (CountryAdapter) countryList.getAdapter();
        // Before the country call answers, countries is null, so no new pending list is set and
        // the adapter only applies what it already holds.
        if(countries!=null)
            adapter.setPendingCountries(StreamSupport.stream(countries).filter(new CountrySelectionPredicate()).toList());
        adapter.applyPendingCountries();
        adapter.notifyDataSetChanged();
    }
    private void restartApp() {
        LoginUtils.restartApp(SelectCountryActivity.this,true);
    }

    private void initViews() {
        Button button = findViewById(R.id.btn_acerca);
        button.setText(ResourceStrings.get(R.string.TR_ABOUT_ENCUENTRA24));
        button.setOnClickListener((v) -> {
            openAboutActivity(v);
        });
        selectedCountryId = AppPreferences.getInstance().getCountryId();
        countryList = findViewById(R.id.listview_select_country);
        countryList.setHasFixedSize(true);
        adapter = new CountryAdapter(this);
        countryList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        countryList.setLayoutManager(layoutManager);
        requestCountries();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        configureToolbar(toolbar);
    }

    private void configureToolbar(Toolbar toolbar) {
        // The toolbar is as tall as the status bar plus the action bar, for example 24 dp + 56 dp
        // = 80 dp.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.WRAP_CONTENT, getStatusBarHeight()+getActionBarHeight());
        toolbar.setLayoutParams(layoutParams);
        ImageView imageView = findViewById(R.id.iv_logo);
        // Top padding equal to the status bar height moves the logo below the status bar strip
        // inside that taller toolbar.
        imageView.setPadding(0, getStatusBarHeight(), 0, 0);

    }

    @Override
    public void onCallObtained(String callName, ApiResponse response) {
        // The answer is handled on the UI thread because handling it updates the list and can
        // close the screen.
        runOnUiThread(() -> {
            handleCallResult(response, callName);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        messagingService = new E24FirebaseMessagingService();
        setupToolbar();
        initViews();


    }




    @Override
    public void onError(ServiceError serviceError) {
        runOnUiThread(() -> {
            showErrorDialog(serviceError);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which comes before the country call has
        // answered.
        refreshCountryList();


        app.analytics.Analytics.getInstance().sendScreen("SELECT_COUNTRY");
        Analytics.trackScreen(this, "SELECT_COUNTRY");

    }

    @Override
    protected void onStart() {
        super.onStart();
        registerCountryReceiver();
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countrySetReceiver);
        super.onStop();

    }

    @Override
    public void onCountrySelected(Country country) {
        countryActivityActive = true;
        showProgressDialog(false);
        // Preferences are cleared first, then the new country is stored and region and location
        // are set to null, so the previous country's values are not kept.
        Encuentra24Application.getInstance2().clearPreferences();
        AppPreferences.getInstance().setCurrentCountry(country);
        AppPreferences.getInstance().setAddRegion(null);
        AppPreferences.getInstance().setAddLocation(null);
        messagingService.requestToken(this);
        NetworkService networkService = new NetworkService(new AdParser());
        // Three days of cache TTL: TimeUnit.DAYS.toMillis(3) = 259,200,000 ms.
        networkService.setCacheTtl(TimeUnit.DAYS.toMillis(3));
        // Both requests are started here, but only the features answer closes the screen; the
        // categories answer is only saved.
        networkService.execute(new ContentFeaturesRequest(),this);
        new NetworkService(new TreeDropDownParser(TreeDropDownParser.categoryMapper)).execute(new CategoriesRequest(), this);
    }
}
