/*
 * Completes a purchase for either an ad or a user-level item or plan. The amount, method and items
 * come from the launching intent. For the "paypal" method it first runs a PayPal checkout, whose
 * approval stores a payment id and then sends the payment request; every other method sends the
 * request at once. The request result comes back through onCallObtained or onError, moves to the
 * UI thread, and is routed by the returned status to a success banner, an error dialog or an
 * order-details view with offline-payment HTML. Leaving sends two local broadcasts: one to close a
 * finishing screen and one to open the my-ads section.
 */
package com.renvarix.encuentra24.payment;

import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cl.evveria.R;

import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.config.Environment;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.OrderIntent;
import com.paypal.checkout.createorder.UserAction;
import com.paypal.checkout.error.ErrorInfo;
import com.paypal.checkout.order.Amount;
import com.paypal.checkout.order.AppContext;
import com.paypal.checkout.order.Order;
import com.paypal.checkout.order.PurchaseUnit;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.Encuentra24BaseActivity;
import com.renvarix.encuentra24.login.UpdateUserJob;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdPay;
import com.renvarix.encuentra24.model.PayItem;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import ad.pay.AdPayParser;
import ad.pay.AdPayRequest;
import ad.pay.AdPayResponse;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import app.bridge.AppDefaults;
import app.bridge.AppPreferences;
import app.dialog.NetworkConnectionDialog;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import errors.ServiceError;
import util2.NetworkUtils;
import util2.StringUtils;
import resources.ResourceStrings;
import app.analytics.AnalyticsParams;
import app.analytics.AnalyticsUtils;
import app.analytics.Analytics;
import user.response.UserParser;
import user.response.UserResponse;
import user.pay.UserPayRequest;
import userinfo.UserInfoRequest;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the ResponseCallback for its own payment request. The refresh of the user in
 * refreshUserThenShowSuccess uses a separate anonymous callback.
 */
public class PaymentOrderDetailsActivity extends Encuentra24BaseActivity implements ResponseCallback {
    private Ad ad;
    /**
     * Stays 0 when the launching intent has no total-price extra.
     */
    private double totalPrice = 0;
    /**
     * Compared against "paypal", "credits", "mpay" and "directbg". It is set only when the
     * total-price extra is present, and initViews calls equals on it, so the launching intent must
     * carry that extra.
     */
    private String paymentMethod;
    /**
     * Set only by a PayPal approval. When it is non-null, the request carries it and an "ok"
     * response is treated as a completed payment.
     */
    private String paymentId;
    /**
     * Holds PayItem elements. For user payments and analytics labels, the first element's id is
     * the item id, so user payments need at least one item.
     */
    private ArrayList payItems;
    /**
     * Selects UserPayRequest over AdPayRequest, the "u_" invoice prefix and item-based analytics
     * labels.
     */
    private boolean isUserPay;
    /**
     * When set, a successful purchase schedules a user update, marks the subscription renewed and
     * sets the member plan locally.
     */
    private boolean isUserPlan;
    private boolean adEditMode;
    /**
     * The last payment response. It stays null until one arrives, and closeAndShowMyAds then falls
     * back to the "active" status.
     */
    private AdPay adPay;
    /**
     * Built in onCreate and applied again before each PayPal checkout starts.
     */
    private CheckoutConfig checkoutConfig;
    private LinearLayout orderDetailsLayout;
    private RelativeLayout publishSuccessLayout;
    private FrameLayout acceptButtonContainer;
    private Button acceptButton;
    private TextView orderIdText;
    private TextView userIdText;
    private TextView detailsText;
    private TextView orderTotalText;
    private WebView offlinePayWebView;
    /**
     * Posts the delayed auto-hide of the success banner. Its queue is cleared when the activity
     * closes.
     */
    private final Handler handler;

    public PaymentOrderDetailsActivity() {
        this.handler = new Handler();
    }

    /**
     * Sends the finish broadcast before the my-ads broadcast, so listeners close first and then
     * switch to the section that matches the ad status.
     */
    private void closeAndShowMyAds() {
        final Intent mFinishIntent = new Intent();
        mFinishIntent.setAction("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).sendBroadcast(mFinishIntent);

        final Intent intent = new Intent();
        intent.setAction("com.renvarix.encuentra24.ACTION_SHOW_MY_ADS_SECTION");
        final String adStatus = (this.adPay != null) ? this.adPay.getAdStatus() : "active";
        intent.putExtra("EXTRA_KEY_INTENT_MY_ADS_TYPE", adStatus);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // A pending hideSuccessBanner would otherwise call this method again after finish and send
        // both broadcasts a second time.
        this.handler.removeCallbacksAndMessages(null);
        this.finish();
    }

    /**
     * The ad extra is read on its own. The method, items, user flags and edit mode are read only
     * inside the total-price check, and the user-plan flag only alongside the user-pay flag.
     */
    private void readIntentExtras() {
        final Bundle intentExtras = this.getIntent().getExtras();
        if (intentExtras != null) {
            if (intentExtras.containsKey("AD")) {
                this.ad = intentExtras.getParcelable("AD");
            }
            if (intentExtras.containsKey("EXTRA_KEY_INTENT_TOTAL_PRICE")) {
                this.totalPrice = intentExtras.getDouble("EXTRA_KEY_INTENT_TOTAL_PRICE");
                this.paymentMethod = intentExtras.getString("EXTRA_KEY_INTENT_PAYMENT_METHOD");
                if (intentExtras.containsKey("EXTRA_KEY_INTENT_ITEMS_TO_PAY")) {
                    this.payItems = intentExtras.getParcelableArrayList("EXTRA_KEY_INTENT_ITEMS_TO_PAY");
                }
                if (intentExtras.containsKey("EXTRA_KEY_INTENT_IS_USER_PAY")) {
                    this.isUserPay = intentExtras.getBoolean("EXTRA_KEY_INTENT_IS_USER_PAY");
                    this.isUserPlan = intentExtras.getBoolean("EXTRA_KEY_INTENT_IS_USER_PLAN");
                }
                if (intentExtras.containsKey("EXTRA_KEY_INTENT_AD_EDIT_MODE")) {
                    this.adEditMode = intentExtras.getBoolean("EXTRA_KEY_INTENT_AD_EDIT_MODE");
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the live environment, USD and the pay-now action. It is created before initViews,
        // which may start the checkout straight away.
        this.checkoutConfig = new CheckoutConfig(Encuentra24Application.getInstanceOrNull(), AppDefaults.emptyText, Environment.LIVE, CurrencyCode.USD, UserAction.PAY_NOW);
        this.setContentView(R.layout.activity_payment_order_details);
        // Must precede initViews, which reads paymentMethod to choose between PayPal and a direct
        // request.
        this.readIntentExtras();
        this.setupToolbar();
        this.initViews();
    }

    /**
     * Reruns the whole connectivity check, so the dialog appears again if the device is still
     * offline.
     */
    private void onRetryDialogClicked(final NetworkConnectionDialog dialog, final View view) {
        dialog.dismiss();
        this.startPaymentRequest();
    }

    /**
     * If the response is not ok, a generic error dialog appears. An ok response that is not an
     * AdPayResponse, or has no AdPay, only dismisses the progress dialog.
     */
    private void handleAdPayResponse(final ApiResponse apiResponse) {
        this.dismissProgressDialog();
        if (apiResponse.isOk()) {
            if (apiResponse instanceof AdPayResponse) {
                this.adPay = ((AdPayResponse)apiResponse).getAdPay();
                if (this.adPay != null) {
                    // "ok" counts as a finished payment only after a PayPal approval. An "ok"
                    // without a payment id falls through to the details branch below.
                    if (this.adPay.getStatus().equals("ok") && this.paymentId != null) {
                        if (this.isUserPlan) {
                            // 3 minutes converts to 180000 ms. The local user is updated at once,
                            // and the scheduled job refreshes it later.
                            UpdateUserJob.scheduleUpdate(this, TimeUnit.MINUTES.toMillis(3L), (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE));
                            AppPreferences.getInstance().markSubscriptionRenewed(LoginUtils.getInstance().getCurrentUser().getId());
                            LoginUtils.getInstance().getCurrentUser().setMemberPlan(((PayItem)this.payItems.get(0)).getId());
                        }
                        // An ad paid by any method other than credits shows its ad-status message
                        // directly. User payments and credit payments reload the user first.
                        if (!this.isUserPay && !this.paymentMethod.equals("credits")) {
                            this.showPaymentStatus(this.adPay.getAdStatusStringResource(), true, this.adPay);
                        }
                        else {
                            this.refreshUserThenShowSuccess();
                        }
                        // The label is the first item's id for user payments and the ad id for ad
                        // payments.
                        Analytics.getInstance().trackEvent("PAYMENT", "PAYMENT_SUCCESS_PAYPAL", this.isUserPay ? ((PayItem)this.payItems.get(0)).getId() : String.valueOf(this.ad.getId()));
                    }
                    else if (this.adPay.getStatus().equals("error")) {
                        this.showPaymentStatus(R.string.TR_PAYMENT_ERROR, false, this.adPay);
                    }
                    else {
                        // Covers pending or offline methods. The order details and payment
                        // instructions are shown whatever the method.
                        this.showPaymentDetails(this.adPay);
                        if (this.isUserPlan && this.paymentMethod.equals("credits")) {
                            UpdateUserJob.scheduleUpdate(this, TimeUnit.MINUTES.toMillis(3L), (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE));
                            AppPreferences.getInstance().markSubscriptionRenewed(LoginUtils.getInstance().getCurrentUser().getId());
                            LoginUtils.getInstance().getCurrentUser().setMemberPlan(((PayItem)this.payItems.get(0)).getId());
                        }
                        // For credits, refreshUserThenShowSuccess only reloads the user and shows
                        // no banner, so the details view stays on screen.
                        if (this.paymentMethod.equals("credits")) {
                            this.refreshUserThenShowSuccess();
                        }
                        else if (this.paymentMethod.equals("mpay")) {
                            // Opens the external payment page, built from the app language and the
                            // pending order id, and then leaves this screen.
                            LaunchUtilsBase.launchURL(this, String.format("https://www.classifieds.example/panama-%s/payment/mpay?pendingid=%s", AppPreferences.getInstance().getLanguage(), this.adPay.getId()));
                            this.closeAndShowMyAds();
                        }
                        Analytics.getInstance().trackEvent("PAYMENT", (this.paymentMethod.equals("credits")) ? "PAYMENT_SUCCESS_CREDITS_METHOD" : "PAYMENT_SUCCESS_OFFLINE_METHOD", (this.isUserPay) ? ((PayItem)this.payItems.get(0)).getId() : String.valueOf(this.ad.getId()));
                    }
                }
            }
        }
        else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * Falls back to the generic message when the error is null or has an empty message.
     */
    private void showErrorResponse(final ServiceError serviceError) {
        this.dismissProgressDialog();
        if (serviceError != null && !StringUtils.isEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), serviceError.getMessage());
        }
        else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * The payment id must be stored before the request is sent, because both the request and the
     * response handling depend on it.
     */
    private void onPayPalApproved(final Approval approval) {
        this.paymentId = approval.getData().getPaymentId();
        this.startPaymentRequest();
    }

    /**
     * Mirrors the cancel handling in onActivityResult: it tracks the cancel and closes the screen.
     */
    private void onPayPalCancelled() {
        Analytics.getInstance().trackEvent("PAYMENT", "PAYMENT_CANCEL_PAYPAL", this.isUserPay ? ((PayItem)this.payItems.get(0)).getId() : String.valueOf(this.ad.getId()));
        this.finish();
    }

    /**
     * The activity stays open after the error dialog, so the user is left on the empty order
     * screen.
     */
    private void onPayPalError(final ErrorInfo errorInfo) {
        Log.e("PaymentOrderDetails", errorInfo.getReason());
        DialogUtils.showConfirmNoAction(this, R.string.TR_PAYMENT_ERROR);
    }

    /**
     * Builds a capture order with a single purchase unit, a return URL on the app's own scheme and
     * the pay-now action.
     */
    private static void createPayPalOrder(final PurchaseUnit.Builder builder, final CreateOrderActions createOrderActions) {
        createOrderActions.create(new Order(OrderIntent.CAPTURE, new AppContext("com.renvarix.encuentra24://paypalpay", null, null, null, null, null, UserAction.PAY_NOW), Collections.singletonList(builder.build())), (CreateOrderActions.OnOrderCreated)null);
    }

    /**
     * Opens a bank page or the payment page depending on the method. The mpay branch reads adPay,
     * which is set by then because this button is only filled in from a response.
     */
    private void onAcceptClicked(final View view) {
        if (this.paymentMethod.equals("directbg")) {
            LaunchUtilsBase.launchURL(this, "https://bgeneral.com/");
        }
        else if (this.paymentMethod.equals("mpay")) {
            LaunchUtilsBase.launchURL(this, String.format("https://www.classifieds.example/panama-%s/payment/mpay?pendingid=%s", AppPreferences.getInstance().getLanguage(), this.adPay.getId()));
        }
        // For an ad still awaiting payment, the pending banner is shown instead of closing at
        // once. The banner then needs its own tap to leave.
        if (this.adPay != null && this.adPay.getAdStatusStringResource() == R.string.TR_ANUNCIO_PENDIENTE_PAGO) {
            this.showPaymentStatus(R.string.TR_ANUNCIO_PENDIENTE_PAGO, true, this.adPay);
        }
        else {
            this.closeAndShowMyAds();
        }
    }

    /**
     * Reached by tapping the warning-style banner, which never auto-hides.
     */
    private void onPublishSuccessClicked(final View view) {
        AnimationUtilsE24.fadeOut(this, this.publishSuccessLayout, null);
        this.closeAndShowMyAds();
    }

    /**
     * Reached from the 5-second timer set for a plain success banner.
     */
    private void hideSuccessBanner() {
        AnimationUtilsE24.fadeOut(this, this.publishSuccessLayout, null);
        this.closeAndShowMyAds();
    }

    /**
     * Any way of closing the payment-error dialog ends the activity.
     */
    private void onErrorDialogDismissed(final MaterialDialog customDialog, final DialogAction dialogAction) {
        this.finish();
    }

    /**
     * Both request kinds are parsed by AdPayParser, and responses are cached for 7200000 ms, which
     * is 2 hours. A null paymentId marks a request that PayPal has not approved.
     */
    private void startPaymentRequest() {
        if (NetworkUtils.isConnected(this)) {
            this.showProgressDialogWithMessage(null, ResourceStrings.get(R.string.TR_CARGANDO));
            final NetworkService networkService = new NetworkService(new AdPayParser());
            networkService.setCacheTtl(7200000L);
            if (this.isUserPay) {
                if (this.paymentId != null) {
                    // User payments send only the first item's id, not the whole item list.
                    networkService.execute(new UserPayRequest(((PayItem)this.payItems.get(0)).getId(), this.paymentMethod, this.paymentId), this);
                }
                else {
                    networkService.execute(new UserPayRequest(((PayItem)this.payItems.get(0)).getId(), this.paymentMethod, null), this);
                }
            }
            else if (this.paymentId != null) {
                networkService.execute(new AdPayRequest(this.paymentMethod, this.ad.getId(), this.payItems, this.paymentId), this);
            }
            else {
                networkService.execute(new AdPayRequest(this.paymentMethod, this.ad.getId(), this.payItems, null), this);
            }
        }
        else {
            // Offline, no request is sent. The dialog's retry button calls this method again
            // through onRetryDialogClicked.
            final NetworkConnectionDialog instance = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            instance.setReconnectListener(view -> this.onRetryDialogClicked(instance, view));
            instance.show(this.getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Reloads the current user so balances or plans reflect the purchase. On success, failure or
     * no connection, it dismisses progress and shows the success banner for every method except
     * credits.
     */
    private void refreshUserThenShowSuccess() {
        if (NetworkUtils.isConnected(this)) {
            this.showProgressDialogWithMessage(null, ResourceStrings.get(R.string.TR_CARGANDO));
            new NetworkService(new UserParser()).execute(new UserInfoRequest(), new ResponseCallback() {
                @Override
                public void onCallObtained(final String serviceName, final ApiResponse apiResponse) {
                    // The network callback may arrive off the UI thread, and the handler below
                    // touches views.
                    PaymentOrderDetailsActivity.this.runOnUiThread(() -> this.handleUserResponse(apiResponse));
                }

                private void handleUserResponse(final ApiResponse apiResponse) {
                    // When the response is not a usable user response, the existing current user
                    // is kept unchanged.
                    if (apiResponse.isOk() && apiResponse instanceof UserResponse) {
                        LoginUtils.getInstance().setCurrentUser(((UserResponse)apiResponse).getUser());
                    }
                    PaymentOrderDetailsActivity.this.dismissProgressDialog();
                    if (!PaymentOrderDetailsActivity.this.paymentMethod.equals("credits")) {
                        PaymentOrderDetailsActivity.this.showPaymentStatus(R.string.TR_COMPRA_REALIZADA_EXITO, true, PaymentOrderDetailsActivity.this.adPay);
                    }
                }

                @Override
                public void onError(final ServiceError serviceError) {
                    PaymentOrderDetailsActivity.this.dismissProgressDialog();
                    if (!PaymentOrderDetailsActivity.this.paymentMethod.equals("credits")) {
                        PaymentOrderDetailsActivity.this.showPaymentStatus(R.string.TR_COMPRA_REALIZADA_EXITO, true, PaymentOrderDetailsActivity.this.adPay);
                    }
                }
            });
        }
        else {
            // With no connection the user is not reloaded, but the purchase is still reported as
            // successful.
            this.dismissProgressDialog();
            if (!this.paymentMethod.equals("credits")) {
                this.showPaymentStatus(R.string.TR_COMPRA_REALIZADA_EXITO, true, this.adPay);
            }
        }
    }

    /**
     * Prepares and launches a PayPal order for totalPrice. Registering the config and callbacks
     * each time ties the approval, cancel and error results to this instance.
     */
    private void startPayPalCheckout() {
        StringBuilder sb = new StringBuilder();
        // Items with a fee of exactly 0.0 are left out of the description.
        for (final PayItem payItem : (ArrayList<PayItem>) this.payItems) {
            if (payItem.getFee() != 0.0) {
                sb.append(",");
                sb.append(payItem.getId());
            }
        }
        // The leading comma is removed whenever the text is not empty, so ",a,b"
        // becomes "a,b". If no item has a fee, the description stays empty.
        if (sb.length() > 0) {
            sb = new StringBuilder(sb.substring(1));
        }
        // Formats with a US number format and a dot as decimal separator. Default grouping and
        // fraction digits apply, so 1234.5 becomes "1,234.5" and 12.3456 becomes "12.346".
        final DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getInstance(Locale.US);
        final DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        final PurchaseUnit.Builder builder = new PurchaseUnit.Builder().description(sb.toString()).amount(new Amount(CurrencyCode.USD, decimalFormat.format(this.totalPrice), null));
        if (this.isUserPay) {
            if (LoginUtils.getInstance().getCurrentUser() != null) {
                // The invoice id has the form "u_<userId>_<epoch seconds>", for example "u_42_"
                // followed by the seconds. With no logged-in user, no invoice id is set.
                builder.invoiceId("u_" + LoginUtils.getInstance().getCurrentUser().getId() + "_" + (int)(System.currentTimeMillis() / 1000L));
            }
        }
        else {
            // Ad invoices take the form "a_<adId>_<epoch seconds>". The seconds make repeated
            // attempts for the same ad distinct when they fall in different seconds.
            builder.invoiceId("a_" + this.ad.getId() + "_" + (int)(System.currentTimeMillis() / 1000L));
        }
        builder.softDescriptor("Classifieds.example");
        PayPalCheckout.setConfig(this.checkoutConfig);
        // All three outcomes are delivered as method references on this activity, so the callbacks
        // keep this instance referenced while checkout runs.
        PayPalCheckout.registerCallbacks(approval -> onPayPalApproved(approval), () -> onPayPalCancelled(), errorInfo -> onPayPalError(errorInfo));
        PayPalCheckout.startCheckout(createOrderActions -> {
            createPayPalOrder(builder, createOrderActions);
        });
    }

    /**
     * Fills the order view from the response. getItbm is a tax multiplier: an amount of 10 with
     * itbm 1.07 gives a total of 10.7 and a taxPercent of (int)(7.0 + 0.5) = 7.
     */
    private void showPaymentDetails(final AdPay adPay) {
        this.orderDetailsLayout.setVisibility(View.VISIBLE);
        // Only the directbg method changes the button colour. mpay and the others change only the
        // label.
        if (this.paymentMethod.equals("directbg")) {
            this.acceptButton.setText(ResourceStrings.get(R.string.TR_PAGUE_DESDE_BANCA_MOVIL));
            this.acceptButtonContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.banca_movil));
        }
        else if (this.paymentMethod.equals("mpay")) {
            this.acceptButton.setText(ResourceStrings.get(R.string.TR_COMENZAR_PAGO));
        }
        else {
            this.acceptButton.setText(ResourceStrings.get(R.string.TR_ACEPTAR));
        }
        this.orderIdText.setText(adPay.getOrderId());
        this.userIdText.setText(adPay.getUserId());
        this.detailsText.setText(adPay.getDetails());
        final NumberFormat priceFormat = StaticResources.getInstance().getPriceFormat("CLP");
        final double itbm = adPay.getItbm();
        final double amount = adPay.getAmount() * itbm;
        // Turn the tax multiplier into a rounded percentage
        final int taxPercent = (int)((itbm - 1.0) * 100.0 + 0.5);
        if (taxPercent != 0) {
            String totalText;
            // Country 152 labels the tax as IVA, all others as ITBM
            if (AppPreferences.getInstance().getCurrentCountry().getId() == 152L) {
                totalText = priceFormat.format(adPay.getAmount()) + " + " + taxPercent + "% IVA = $" + priceFormat.format(amount);
            }
            else {
                totalText = priceFormat.format(adPay.getAmount()) + " + " + taxPercent + "% ITBM = $" + priceFormat.format(amount);
            }
            this.orderTotalText.setText(totalText);
        }
        else {
            // A multiplier of 1.0 gives 0 percent, so only the base amount is shown, with no tax
            // line.
            this.orderTotalText.setText("$ " + priceFormat.format(adPay.getAmount()));
        }
        this.offlinePayWebView.setVisibility(View.VISIBLE);
        // The HTML comes from the response and is loaded with an empty base URL and UTF-8 content
        // type.
        this.offlinePayWebView.loadDataWithBaseURL("", adPay.getContentHTML(), "text/html; charset=utf-8", null, null);
        // The final argument to trackOrder is fixed to true, since this view is shown only for
        // orders still awaiting payment.
        AnalyticsUtils.trackOrder(this.totalPrice, adPay.getOrderId(), this.payItems, true);
    }

    /**
     * Finds the order views, sets their fixed labels, then starts PayPal or a direct request. The
     * web view stays hidden until showPaymentDetails reveals it.
     */
    private void initViews() {
        (this.orderDetailsLayout = (LinearLayout)this.findViewById(R.id.order_details_layout)).setVisibility(View.GONE);
        this.publishSuccessLayout = (RelativeLayout)this.findViewById(R.id.rl_publish_success);
        ((TextView)this.findViewById(R.id.tv_order_id)).setText(ResourceStrings.get(R.string.TR_ID_ORDEN));
        this.orderIdText = (TextView)this.findViewById(R.id.tv_order_id_value);
        ((TextView)this.findViewById(R.id.tv_user_id)).setText(ResourceStrings.get(R.string.TR_ID_USUARIO));
        this.userIdText = (TextView)this.findViewById(R.id.tv_user_id_value);
        ((TextView)this.findViewById(R.id.tv_details)).setText(ResourceStrings.get(R.string.TR_DETALLES));
        this.detailsText = (TextView)this.findViewById(R.id.tv_details_value);
        ((TextView)this.findViewById(R.id.tv_order_total)).setText(ResourceStrings.get(R.string.TR_TOTAL));
        this.orderTotalText = (TextView)this.findViewById(R.id.tv_order_total_value);
        // paymentMethod must be non-null here, or this call throws.
        if (this.paymentMethod.equals("paypal")) {
            this.startPayPalCheckout();
        }
        else {
            this.startPaymentRequest();
        }
        this.acceptButtonContainer = (FrameLayout)this.findViewById(R.id.fl_btn_aceptar);
        (this.acceptButton = (Button)this.findViewById(R.id.btn_aceptar)).setOnClickListener(view -> onAcceptClicked(view));
        (this.offlinePayWebView = (WebView)this.findViewById(R.id.offline_pay_webview)).setVisibility(View.GONE);
        this.offlinePayWebView.setBackgroundColor(Color.WHITE);
        // JavaScript is enabled for the payment-instruction HTML loaded in showPaymentDetails.
        this.offlinePayWebView.getSettings().setJavaScriptEnabled(true);
        this.offlinePayWebView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    /**
     * The up button is routed through onOptionsItemSelected to onBackPressed, so it follows the
     * same pending-payment rule.
     */
    private void setupToolbar() {
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.my_awesome_toolbar));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(2131231393);
        this.getSupportActionBar().setTitle(ResourceStrings.get(R.string.TR_DETALLES_ORDEN));
    }

    /**
     * On success it shows the banner. Warning style applies when the user has any pending dialogs
     * or the message is the pending-payment one; that banner waits for a tap, while the plain one
     * auto-hides after 5000 ms. On failure it shows an error dialog with adPay's data, so adPay
     * must be non-null then.
     */
    private void showPaymentStatus(final int messageResId, final boolean success, final AdPay adPay) {
        if (success) {
            final User currentUser = LoginUtils.getInstance().getCurrentUser();
            boolean showWarning = false;
            if (currentUser != null) {
                final HashMap dialogs = currentUser.getDialogs();
                if ((dialogs != null && !dialogs.isEmpty()) || messageResId == R.string.TR_ANUNCIO_PENDIENTE_PAGO) {
                    if (dialogs != null && !dialogs.isEmpty()) {
                        // Takes the first entry of the dialogs HashMap. With several entries,
                        // HashMap gives no defined order, so which text appears is not fixed.
                        final String value = (String)((Map.Entry)dialogs.entrySet().iterator().next()).getValue();
                        ((TextView)this.findViewById(R.id.tv_publish_success_descript)).setText(value);
                    }
                    ((ImageView)this.findViewById(R.id.iv_publish_success)).setImageResource(2131231761);
                    this.publishSuccessLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.warning_95));
                    showWarning = true;
                }
            }
            ((TextView)this.findViewById(R.id.tv_publish_success)).setText(ResourceStrings.get(messageResId));
            AnimationUtilsE24.animateReveal(this, this.publishSuccessLayout);
            if (showWarning) {
                this.publishSuccessLayout.setOnClickListener(view -> this.onPublishSuccessClicked(view));
            }
            else {
                // After 5 seconds the banner fades and the screen closes. closeAndShowMyAds clears
                // this post if the screen closes earlier.
                this.handler.postDelayed(() -> this.hideSuccessBanner(), 5000L);
            }
        }
        else {
            DialogUtils.showErrorDialog(this, ResourceStrings.get(R.string.TR_ERROR_EN_EL_PAGO), adPay.getData(), false, (dialog, dialogAction) -> this.onErrorDialogDismissed(dialog, dialogAction));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 0 is Activity.RESULT_CANCELED, so a cancelled result is tracked like a PayPal cancel and
        // the screen closes.
        if (resultCode == 0) {
            Analytics.getInstance().trackEvent("PAYMENT", "PAYMENT_CANCEL_PAYPAL", this.isUserPay ? ((PayItem)this.payItems.get(0)).getId() : String.valueOf(this.ad.getId()));
            this.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no extra items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // With an ad still awaiting payment, the first back press shows the pending banner. A
        // second press, made while the banner is visible, closes the screen.
        if (this.adPay != null && this.adPay.getAdStatusStringResource() == R.string.TR_ANUNCIO_PENDIENTE_PAGO && this.publishSuccessLayout.getVisibility() != View.VISIBLE) {
            this.showPaymentStatus(R.string.TR_ANUNCIO_PENDIENTE_PAGO, true, this.adPay);
        }
        else {
            this.closeAndShowMyAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the plain screen event and the page-typed screen event are sent on each resume.
        Analytics.getInstance().trackScreen("PAYMENT_ORDER_CONFIRMATION");
        Analytics.trackScreenWithPageType(this, "PAYMENT_ORDER_CONFIRMATION", AnalyticsParams.of("PAGE_TYPE", "ACCOUNT"));
    }

    @Override
    public void onCallObtained(final String serviceName, final ApiResponse apiResponse) {
        // Only these two service names are handled. Any other response leaves the progress dialog
        // showing.
        if ("SERVICE_GET_AD_PAY".equals(serviceName) || "USER_PAY".equals(serviceName)) {
            this.runOnUiThread(() -> this.handleAdPayResponse(apiResponse));
        }
    }

    @Override
    public void onError(final ServiceError serviceError) {
        // Errors from the payment request are shown on the UI thread through showErrorResponse.
        this.runOnUiThread(() -> this.showErrorResponse(serviceError));
    }
}
