/*
 * Shows the credit packages a user can buy and starts payment for the chosen one. onCreate reads
 * the current user's credits, picks a theme from them, builds the toolbar and list, and starts two
 * network requests with this activity as their callback. onCallObtained routes each response by
 * service name onto the UI thread, filling the option rows or the HTML content box, while onError
 * shows an error dialog for either request. Selecting a row fills the shared PayItem when Buy is
 * pressed, and a local finish broadcast closes the activity.
 */
package com.renvarix.encuentra24.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import cl.evveria.R;

import app.dialog.NetworkConnectionDialog;

import app.analytics.AnalyticsParams;

import app.analytics.Analytics;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.CreditOption;
import com.renvarix.encuentra24.model.PayItem;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtils;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.util.ArrayList;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;

import creditplans.CreditOptionsDataSource;
import creditplans.CreditOptionsRequest;
import creditplans.CreditOptionsResponse;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

public class CreditPlansActivity extends BaseDeepLinkActivity implements ResponseCallback {
    private String credits;

    private LinearLayout itemsList;
    private CreditOption selectedOption;
    private AppCompatRadioButton selectedRadio;
    private WebView contentWebView;

    private final PayItem payItem = new PayItem();
    private boolean receiverRegistered;

    /**
     * The receiver unregisters itself and clears the flag before finishing, so onDestroy does not
     * unregister it a second time.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY".equals(intent.getAction())) {
                LocalBroadcastManager.getInstance(CreditPlansActivity.this).unregisterReceiver(finishReceiver);
                receiverRegistered = false;
                finish();
            }
        }
    };

    private void registerCountryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, filter);
        receiverRegistered = true;
    }

    private void launchPaymentMethods() {
        ArrayList<PayItem> payItems = new ArrayList<>();
        payItems.add(payItem);

        // The event carries the id of the single item placed in the list just above.
        Analytics.getInstance().trackEvent("PAYMENT", "PAYMENT_FROM_CREDIT", payItems.get(0).getId());

        LaunchUtils.launchPaymentResumeMethodsActivity(this, payItems, null, true, true, false, false);
    }

    private void onRetryDialogDismissed(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();

        // Dismissing the offline dialog retries the credit plans request, which checks
        // connectivity again and may show the dialog anew.
        loadCreditPlans();
    }

    private void handleCreditPlans(ApiResponse response) {
        // The progress dialog shown by loadCreditPlans is closed on both success and failure.
        dismissProgressDialog();

        if (response.isOk()) {
            if (response instanceof CreditOptionsResponse) {
                ArrayList<CreditOption> items = ((CreditOptionsResponse) response).getOptions();
                // A successful response with no option list leaves the list empty and shows no
                // error.
                if (items != null)
                    populateOptions(items);
            }
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    private void showContentBox(ApiResponse response) {
        contentWebView.setVisibility(View.VISIBLE);
        // The content is passed as UTF-8 HTML, matching the default encoding set on the WebView in
        // initViews.
        contentWebView.loadDataWithBaseURL("", ((ContentResponse) response).getContent(), "text/html; charset=utf-8", null, null);
    }

    /**
     * onError carries no service name, so a failure of either the credit plans or the content box
     * request ends up in this dialog.
     */
    private void showError(ServiceError serviceError) {
        dismissProgressDialog();

        // The service's own message is shown when it is non-empty; otherwise the generic error
        // text is used.
        if (serviceError != null && !StringUtils.isEmpty(serviceError.getMessage()))
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    serviceError.getMessage());
        else
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
    }

    /**
     * Rows are separate inflated views in a LinearLayout rather than a RadioGroup, so single
     * selection is kept by unchecking the previously selected radio here.
     */
    private void selectOption(AppCompatRadioButton radio, CreditOption option, View view) {
        if (selectedRadio != null)
            selectedRadio.setChecked(false);

        radio.setChecked(true);

        selectedRadio = radio;
        selectedOption = option;
    }

    private void onBuyClicked(View v) {
        // Without a selected option the click does nothing.
        if (selectedOption != null) {
            payItem.setId(selectedOption.getId());
            payItem.setFee(selectedOption.getFee());
            payItem.setDescr(selectedOption.getId());

            launchPaymentMethods();

            Analytics.getInstance().trackEvent("PAYMENT", "USER_CREDIT_PLANS_SELECTED", selectedOption.getId());
        }
    }

    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    /**
     * Gives the toolbar the height of the credits panel it sits behind.
     */
    private static void resizeToolbar(Toolbar toolbar, RelativeLayout rlCreditsAvailable) {
        CollapsingToolbarLayout.LayoutParams toolbarParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarParams.height = rlCreditsAvailable.getHeight();
        toolbar.setLayoutParams(toolbarParams);
    }

    private void loadContentBox() {
        NetworkService service = new NetworkService(new ContentDataSource());
        // cached for one day
        service.setCacheTtl(86400000L);
        service.execute(new ContentRequest("content_publish_info_options_mobile"), this);
    }

    private void loadCreditPlans() {
        // When offline no request is sent; the dialog's reconnect listener calls this method
        // again.
        if (!NetworkUtils.isConnected(this)) {
            NetworkConnectionDialog alert = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));

            alert.setReconnectListener(v -> onRetryDialogDismissed(alert, v));
            alert.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");

            return;
        }

        // Shown only for the credit plans request; handleCreditPlans or showError closes it.
        showProgressDialog(false);

        NetworkService service = new NetworkService(new CreditOptionsDataSource());
        // cached for two hours
        service.setCacheTtl(7200000L);
        service.execute(new CreditOptionsRequest(), this);
    }

    /**
     * A separator goes before every row except the first, so three options give option, separator,
     * option, separator, option.
     */
    private void populateOptions(ArrayList<CreditOption> items) {
        boolean first = true;
        for (CreditOption option : items) {
            if (!first) {
                View itemPlanSeparator = LayoutInflater.from(itemsList.getContext())
                        .inflate(R.layout.item_ad_plan_separator, itemsList, false);

                itemsList.addView(itemPlanSeparator);
            } else {
                first = false;
            }

            View optionView = LayoutInflater.from(itemsList.getContext())
                    .inflate(R.layout.item_credit_option, itemsList, false);

            AppCompatRadioButton rbItem = optionView.findViewById(R.id.rb_item_credit);

            TextView tvName = optionView.findViewById(R.id.tv_credit_name);
            // The amount is a string, shown as is, followed by the translated credits label.
            tvName.setText(option.getAmount() + " " + ResourceStrings.get(R.string.TR_CREDITOS));

            TextView tvPrice = optionView.findViewById(R.id.tv_item_price);
            tvPrice.setText("$" + StaticResources.getInstance().getPriceFormat("CLP").format(option.getFee()));

            TextView tvSaving = optionView.findViewById(R.id.tv_credit_saving);

            // Saving is the credit amount minus the price, e.g. amount "100" with fee 80 gives 20,
            // shown as the saving label plus the formatted $20; a saving of zero or less hides the
            // line.
            double savingCLP = Double.parseDouble(option.getAmount()) - option.getFee();

            if (savingCLP > 0) {
                tvSaving.setText(ResourceStrings.get(R.string.TR_AHORRE) + " $" + StaticResources.getInstance().getPriceFormat("CLP").format(savingCLP));
            } else {
                tvSaving.setVisibility(View.GONE);
            }

            // Tapping anywhere on the row selects it, not only the radio button.
            optionView.setOnClickListener(view -> selectOption(rbItem, option, view));

            itemsList.addView(optionView);
        }
    }

    private void initViews() {
        itemsList = findViewById(R.id.items_list);

        Button btnBuy = findViewById(R.id.btn_buy_credits);
        btnBuy.setText(ResourceStrings.get(R.string.TR_COMPRAR));
        btnBuy.setOnClickListener(this::onBuyClicked);

        contentWebView = findViewById(R.id.credits_content_box);
        // The content box stays hidden until a successful content response arrives.
        contentWebView.setVisibility(View.GONE);
        // Color 0 is fully transparent, so the HTML is drawn over the layout background.
        contentWebView.setBackgroundColor(0);
        contentWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        contentWebView.getSettings().setDefaultTextEncodingName("utf-8");

        // Requests start only after itemsList and contentWebView are assigned, because their
        // callbacks write to those views.
        loadCreditPlans();
        loadContentBox();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(2131231435);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        TextView availableCredits = findViewById(R.id.tv_credits_available);
        availableCredits.setText(credits);

        TextView tvCreditsAvailableTitle = findViewById(R.id.tv_credits_available_title);
        tvCreditsAvailableTitle.setText(ResourceStrings.get(R.string.TR_CREDITO_DISPONIBLE));

        TextView tvSubtitle = findViewById(R.id.subtitle);
        tvSubtitle.setText(ResourceStrings.get(R.string.TR_COMPRE_CREDITO_Y_AHORRE));

        RelativeLayout rlCreditsAvailable = findViewById(R.id.rl_credits_available);
        // Posted so the resize runs after layout, when the credits panel has a measured height.
        rlCreditsAvailable.post(() -> resizeToolbar(toolbar, rlCreditsAvailable));
    }

    @Override
    public void onCallObtained(String serviceName, ApiResponse wsResponse) {
        // Responses are told apart by service name and the view work is posted to the UI thread; a
        // content box response that failed or has another type is ignored.
        if ("CREDIT_PLANS".equals(serviceName)) {
            runOnUiThread(() -> handleCreditPlans(wsResponse));
        } else if ("CONTENT_BOX".equals(serviceName) && wsResponse.isOk()
                && wsResponse instanceof ContentResponse) {
            runOnUiThread(() -> showContentBox(wsResponse));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The user's credits, as a string, are needed before super.onCreate to choose the theme
        // and later fill the header.
        credits = LoginUtils.getInstance().getCurrentUser().getField("credits");

        // The theme must be set before super.onCreate and setContentView for the inflated views to
        // use it; zero credits picks the no-credits theme.
        if (Double.valueOf(credits) == 0D)
            setTheme(R.style.AppThemeNoCredits);
        else
            setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credit_plans);

        setupToolbar();

        initViews();

        // Registered last, after the views and requests are set up, so a finish broadcast can
        // close the screen from then on.
        registerCountryReceiver();
    }

    @Override
    public void onDestroy() {
        // Skipped when the receiver already unregistered itself on a finish broadcast.
        if (receiverRegistered)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);

        super.onDestroy();
    }

    @Override
    public void onError(ServiceError error) {
        runOnUiThread(() -> showError(error));
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.getInstance().trackScreen("CREDITS_PLANS");

        // The screen is reported twice, the second time with an ACCOUNT page type parameter.
        Analytics.trackScreenWithPageType(this, "CREDITS_PLANS", AnalyticsParams.of("PAGE_TYPE", "ACCOUNT"));
    }
}
