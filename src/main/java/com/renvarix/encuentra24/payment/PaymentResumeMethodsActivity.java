/*
 * Shows the items being paid for with their summed total, fetches the available payment methods
 * from the network and lets the user pick one, which opens the matching payment screen. onCreate
 * reads the intent extras first, then sets up the toolbar and views. populateItems fills total
 * before loadPaymentMethods runs, so the credits filter in populatePaymentMethods compares against
 * the final sum. Network results arrive through the ResponseCallback methods and are moved to the
 * UI thread before touching views. A local broadcast receiver, registered at creation, closes the
 * screen when the finish action is broadcast, and back navigation can broadcast a request to show
 * pending ads.
 */
package com.renvarix.encuentra24.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.Analytics;
import app.analytics.AnalyticsParams;
import app.analytics.AnalyticsUtils;
import app.api.payment.AdPaymentRequest;
import app.api.payment.AdPaymentResponse;
import payments.PaymentDataSource;
import cl.evveria.R;
import app.dialog.NetworkConnectionDialog;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import com.renvarix.encuentra24.activities.Encuentra24BaseActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdPayment;
import com.renvarix.encuentra24.model.PayItem;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;

import java.text.NumberFormat;
import java.util.ArrayList;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import tracking.EventTracker;

import errors.ServiceError;

public class PaymentResumeMethodsActivity extends Encuentra24BaseActivity implements ResponseCallback {

    /**
     * Raw list of PayItem objects taken from the intent extras. It stays null when the extra is
     * missing, which makes populateItems leave the screen. The same list is handed on to whichever
     * payment screen is launched.
     */
    private ArrayList items;
    private ImageView adOptionIcon;
    private TextView totalPriceView;
    private LinearLayout itemsList;
    private LinearLayout paymentMethodsList;
    private String selectedPaymentId;
    private Ad ad;
    private boolean buyCredits;
    private boolean isUserPay;
    private boolean isUserPlan;
    private boolean adEditMode;
    /**
     * Sum of the non-zero item fees, built in populateItems. It is passed to the next screen and
     * compared with the credits amount when deciding whether credits are offered.
     */
    private double total = 0;
    private WebView contentWebView;
    /**
     * Tracks whether finishReceiver is still registered, so onDestroy does not unregister it again
     * after it removed itself.
     */
    private boolean finishReceiverRegistered;

    /**
     * Listens only for the finish action on the app-local broadcast bus; onCreate calls this last.
     */
    private void registerLocaleReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, intentFilter);
        finishReceiverRegistered = true;
    }

    /**
     * Adds one row per item with a non-zero fee and accumulates total. Rows are inserted at index
     * 0, so fees A, B, C appear as C, B, A. Example: fees 0, 1500 and 3000 give two rows and a
     * total of 4500, because the zero-fee item is neither shown nor counted. If several items
     * carry an ad option icon, the last one processed sets the icon.
     */
    private void populateItems() {

        NumberFormat numberFormat = StaticResources.getInstance().getPriceFormat("CLP");

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (null != this.items) {
            for (PayItem item : (ArrayList<PayItem>)this.items) {
                if (item.getFee() != 0) {
                    View view = inflater.inflate(R.layout.item_payment_item, this.itemsList, false);
                    TextView itemName = (TextView) view.findViewById(R.id.tv_item_name);
                    TextView itemPrice = (TextView) view.findViewById(R.id.tv_item_price);
                    itemName.setText(item.getDescr());
                    itemPrice.setText(String.format("$ %s", numberFormat.format(item.getFee())));
                    this.total += item.getFee();
                    if (item.getAdOption() != 0) {
                        adOptionIcon.setImageResource(item.getAdOption());
                        adOptionIcon.setVisibility(View.VISIBLE);
                    }
                    this.itemsList.addView(view, 0);
                }
            }
            // The total label is written after the loop, so it reflects every counted fee.
            this.totalPriceView.setText(String.format("$ %s", numberFormat.format(total)));
            AnalyticsUtils.trackItems(items);
            AnalyticsUtils.reset();
        } else {
            returnToMyAds();
        }
    }

    /**
     * Sends a local broadcast asking for the "pending" my-ads section, then closes this screen.
     */
    private void returnToMyAds() {
        Intent intent = new Intent();
        intent.setAction("com.renvarix.encuentra24.ACTION_SHOW_MY_ADS_SECTION");
        intent.putExtra("EXTRA_KEY_INTENT_MY_ADS_TYPE", "pending");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    /**
     * Each extra is read only when its key exists, so missing keys leave the field defaults in
     * place. buyCredits becomes true from the mere presence of its key, whatever value it holds.
     * isUserPlan is read only inside the isUserPay branch, so without that key both flags stay
     * false.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("EXTRA_KEY_INTENT_ITEMS_TO_PAY"))
                this.items = extras.getParcelableArrayList("EXTRA_KEY_INTENT_ITEMS_TO_PAY");
            if (extras.containsKey("AD"))
                this.ad = extras.getParcelable("AD");
            if (extras.containsKey("EXTRA_KEY_INTENT_BUY_CREDITS"))
                this.buyCredits = true;
            if (extras.containsKey("EXTRA_KEY_INTENT_IS_USER_PAY")) {
                isUserPay = extras.getBoolean("EXTRA_KEY_INTENT_IS_USER_PAY");
                isUserPlan = extras.getBoolean("EXTRA_KEY_INTENT_IS_USER_PLAN");
            }
            if (extras.containsKey("EXTRA_KEY_INTENT_AD_EDIT_MODE")) {
                adEditMode = extras.getBoolean("EXTRA_KEY_INTENT_AD_EDIT_MODE");
            }
        }
    }

    /**
     * Reconnect handler for the offline dialog. Closing the dialog and calling loadPaymentMethods
     * again repeats the network check, so the dialog reappears for as long as there is no
     * connection.
     */
    @SuppressWarnings("UnusedParameters")
    private void dismissAndRetry(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        loadPaymentMethods();
    }

    /**
     * Runs on the UI thread via onCallObtained, and closes the progress dialog first in every
     * case. An ok AdPaymentResponse with a non-null payments list fills the methods list. An ok
     * response of another type, or with null payments, leaves the list empty without an error. A
     * failed response shows an error dialog tied to this activity.
     */
    private void handlePaymentMethodsResponse(ApiResponse response) {
        dismissProgressDialog();
        if (response.isOk()) {
            if (response instanceof AdPaymentResponse) {
                ArrayList payments = ((AdPaymentResponse) response).getPayments();
                if (payments != null) {
                    populatePaymentMethods(payments);
                }
            }
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * Uses the server's message when it is non-null and non-empty, and otherwise the generic
     * loading-error text. The progress dialog is dismissed first so it does not stay on top of the
     * error.
     */
    private void handleError(ServiceError serviceError) {
        dismissProgressDialog();
        if (serviceError != null && !StringUtils.isEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    serviceError.getMessage());
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }

    }

    /**
     * Click handler for a payment method row: stores the method id, opens the next screen, then
     * records the selection event with that id.
     */
    @SuppressWarnings("UnusedParameters")
    private void onPaymentMethodSelected(AdPayment payment, View view) {
        this.selectedPaymentId = payment.getId();
        proceedToPayment();
        EventTracker.getInstance().trackEvent("PAYMENT", "PAYMENT_METHOD_SELECTION", this.selectedPaymentId);
    }

    /**
     * Fetches a content block and shows it as HTML in contentWebView. The callback may arrive off
     * the main thread, so loading is posted to the main looper. Only ok ContentResponse results
     * are shown.
     */
    private void loadPublishInfoOptions() {
        NetworkService service = new NetworkService(new ContentDataSource());
        // cached for one day
        service.setCacheTtl(86400000L);
        service.execute(new ContentRequest("content_publish_info_options_mobile"), new ResponseCallback() {
            private void loadContent(ApiResponse response) {
                // The content is passed as raw text/html, not URL-encoded.
                contentWebView.loadDataWithBaseURL(null, ((ContentResponse)response).getContent(), "text/html", "UTF-8", null);
            }
            @Override
            public void onError(ServiceError se) {

            }
            @Override
            public void onCallObtained(String serviceId, final ApiResponse response) {
                if (response.isOk() && (response instanceof ContentResponse)) {
                        new Handler(Looper.getMainLooper()).post(() -> loadContent(response));
                }
            }
        });
    }

    /**
     * With a connection, shows a progress dialog and requests the payment methods with this
     * activity as the callback; results come back through onCallObtained or onError. Without a
     * connection, it shows a retry dialog instead.
     */
    private void loadPaymentMethods() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialogWithMessage(null, ResourceStrings.getString(R.string.TR_CARGANDO));
            NetworkService service = new NetworkService(new PaymentDataSource());
            // cached for two hours
            service.setCacheTtl(7200000L);
            service.execute(new AdPaymentRequest(), this);
        } else {
            NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(v -> dismissAndRetry(dialog, v));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    private void populatePaymentMethods(ArrayList payments) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Example for the filter below, with total 4500: a credits entry of amount 3000 is skipped
        // and one of amount 4500 is kept. Any credits entry is skipped when buyCredits is set, and
        // entries with other ids always pass.
        for (AdPayment payment : (ArrayList<AdPayment>) payments) {
            // credits are only offered when they cover the total and the user is not buying credits
            if (payment.getId().equals("credits") &&
                    (!payment.getId().equals("credits") || !(payment.getAmount() >= total) || buyCredits))
                continue;
            View view = inflater.inflate(R.layout.item_payment_method, this.paymentMethodsList, false);
            ImageView paymentIcon = view.findViewById(R.id.iv_method_logo);
            // Ids not listed here keep the layout's default icon, and several ids share one image.
            switch (payment.getId()) {
                case "stripe":
                    paymentIcon.setImageResource(2131231868);
                    break;
                case "credits":
                    paymentIcon.setImageResource(2131231862);
                    break;
                case "paypal":
                    paymentIcon.setImageResource(2131231864);
                    break;
                case "telepago":
                case "baccr":
                case "rapibac":
                case "directni":
                    paymentIcon.setImageResource(2131231859);
                    break;
                case "directcr":
                    paymentIcon.setImageResource(2131231861);
                    break;
                case "directbg":
                    paymentIcon.setImageResource(2131231860);
                    break;
                case "multipagos":
                    paymentIcon.setImageResource(2131231863);
                    break;
                case "puntopago":
                    paymentIcon.setImageResource(2131231865);
                    break;
                case "direct":
                    paymentIcon.setImageResource(2131231867);
                    break;
                case "mpay":
                    paymentIcon.setImageResource(R.drawable.payment_method_telered);
                    break;
                case "officecr":
                    paymentIcon.setImageResource(R.drawable.payment_method_yappy);
                    break;
            }
            TextView paymentName = view.findViewById(R.id.tv_method_name);
            paymentName.setText(payment.getName());
            // Each row's listener captures its own payment object, so a tap selects the method
            // drawn in that row. Rows are appended in response order.
            view.setOnClickListener(v -> onPaymentMethodSelected(payment, v));
            this.paymentMethodsList.addView(view);
        }
    }

    /**
     * populateItems runs before loadPaymentMethods because the credits filter reads total. The web
     * view is configured before loadPublishInfoOptions, so the fetched HTML lands in a prepared
     * view.
     */
    private void initViews() {

        this.adOptionIcon = findViewById(R.id.iv_ad_option);
        TextView totalText = findViewById(R.id.tv_items_total);
        totalText.setText(ResourceStrings.getString(R.string.TR_TOTAL));
        this.totalPriceView = findViewById(R.id.tv_items_total_price);
        this.itemsList = findViewById(R.id.items_list);
        this.paymentMethodsList = findViewById(R.id.payment_methods_list);
        populateItems();
        loadPaymentMethods();


        contentWebView = findViewById(R.id.content_box);
        // A transparent background lets the layout behind show through the HTML content.
        contentWebView.setBackgroundColor(Color.TRANSPARENT);
        contentWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        loadPublishInfoOptions();
    }

    /**
     * Reads isUserPay, so it must run after readExtras. When isUserPay is false, the default up
     * arrow is replaced by another drawable.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!isUserPay) {
            getSupportActionBar().setHomeAsUpIndicator(2131231393);
        }
        getSupportActionBar().setTitle(ResourceStrings.getString(R.string.TR_METODO_PAGO));
    }

    /**
     * Maps the id to a number, then the number to a screen. Only 0 ("stripe") and 1 ("credits")
     * have their own launches. Every other id goes to the order details screen with the raw id,
     * including "paypal" (2) and unlisted ids such as "mpay" that stay at -1. This screen stays
     * open under the launched one.
     */
    private void proceedToPayment() {
        int methodNumber = -1;
        switch (selectedPaymentId) {
            case "stripe":
                methodNumber = 0;
                break;
            case "credits":
                methodNumber = 1;
                break;
            case "paypal":
                methodNumber = 2;
                break;
            case "directbg":
                methodNumber = 3;
                break;
            case "direct":
                methodNumber = 4;
                break;
            case "multipagos":
                methodNumber = 5;
                break;
            case "puntopago":
                methodNumber = 6;
                break;
            case "directcr":
                methodNumber = 7;
                break;
            case "directni":
                methodNumber = 8;
                break;
            case "rapibac":
                methodNumber = 9;
                break;
        }
        switch (methodNumber) {
            case 0:
                LaunchUtilsBase.launchCardPaymentActivity(this, this.ad, total, this.items, isUserPay, isUserPlan, adEditMode);
                break;
            case 1:
                LaunchUtilsBase.launchPaymentCreditsConfirmActivity(this, this.ad, total, this.items, isUserPay, isUserPlan, adEditMode);
                break;
            default:
                LaunchUtilsBase.launchPaymentOrderDetailsActivity(this, this.ad, total, this.selectedPaymentId, this.items, null, isUserPay, isUserPlan, adEditMode);
        }
    }

    /**
     * Unregisters itself before finishing and clears the flag, so onDestroy skips a second
     * unregister.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY".equals(intent.getAction())) {
                LocalBroadcastManager.getInstance(PaymentResumeMethodsActivity.this).unregisterReceiver(finishReceiver);
                finishReceiverRegistered = false;
                PaymentResumeMethodsActivity.this.finish();
            }
        }
    };

    /**
     * When isUserPay is false, broadcasts the pending-ads request and calls finish before the
     * default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (!isUserPay) {
            returnToMyAds();
        }
        super.onBackPressed();
    }

    /**
     * Handles only the payment methods service id and ignores other ids. The work is moved to the
     * UI thread because it touches views.
     */
    @Override
    public void onCallObtained(String serviceId, final ApiResponse response) {
        if ("SERVICE_GET_AD_PAYMENT".equals(serviceId)) {
            runOnUiThread(() -> handlePaymentMethodsResponse(response));
        }
    }

    /**
     * Order matters: extras are read first because setupToolbar and initViews depend on them, and
     * the receiver is registered last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_resume_methods);
        readExtras();
        setupToolbar();
        initViews();
        registerLocaleReceiver();
    }

    @Override
    public void onDestroy() {
        if (finishReceiverRegistered)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /**
     * Has no service id check, so any error reported to this callback shows the error dialog.
     */
    @Override
    public void onError(final ServiceError error) {
        runOnUiThread(() -> handleError(error));
    }

    /**
     * Returns true without adding any items of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The toolbar up button takes the same path as the back button, including the pending-ads
     * broadcast.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Screen views are recorded on every resume, including when the user returns from a launched
     * payment screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventTracker.getInstance().trackScreen("PAYMENT_METHODS");
        Analytics.trackScreenWithPageType(this, "PAYMENT_METHODS", AnalyticsParams.create("PAGE_TYPE", "ACCOUNT"));
    }


}
