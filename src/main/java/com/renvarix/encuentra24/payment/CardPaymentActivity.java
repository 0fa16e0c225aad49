/*
 * Card payment screen backed by Stripe. onCreate reads the intent extras, builds the views, starts
 * an optional HTML content-box load, registers a local finish receiver, creates the Stripe client
 * and asks the backend for a payment, either a user plan or an ad, whose response supplies the
 * client secret. Tapping pay removes the button's listener and confirms the payment intent with
 * the card details and that secret; Stripe answers through onActivityResult into onSuccess or
 * onError, and each of their branches restores the listener. After success, user payments refresh
 * the user first, then a success overlay is shown; a tap or a 5-second timer broadcasts finish and
 * show-my-ads and closes the screen.
 */
package com.renvarix.encuentra24.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics.Analytics;
import app.analytics.AnalyticsParams;

import cl.evveria.R;

import app.dialog.NetworkConnectionDialog;

import ad.pay.AdPayParser;
import ad.pay.AdPayRequest;
import ad.pay.AdPayResponse;

import userinfo.UserInfoRequest;

import user.response.UserParser;
import user.response.UserResponse;

import user.pay.UserPayRequest;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardMultilineWidget;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.login.UpdateUserJob;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdPay;
import com.renvarix.encuentra24.model.PayItem;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;

import tracking.EventTracker;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CardPaymentActivity extends BaseDeepLinkActivity implements ApiResultCallback<PaymentIntentResult>
{
    /**
     * Only shown in the amount label; stays 0 when the extra is missing.
     */
    private double totalPrice;
    private Ad ad;
    /**
     * Holds PayItem objects. User payments read only index 0, so they need at least one item.
     */
    private ArrayList itemsToPay;
    /**
     * Chooses UserPayRequest over AdPayRequest, a user refresh after success, and the item id over
     * the ad id in tracking events.
     */
    private boolean isUserPay;
    private boolean isUserPlan;
    private boolean adEditMode;
    private CardMultilineWidget cardWidget;
    private LinearLayout payButton;
    /**
     * Null until handleAdPayResult stores the backend's secret; confirmStripePayment passes it to
     * Stripe.
     */
    private String clientSecret;
    private Stripe stripe;
    private RelativeLayout successLayout;
    private WebView contentWebView;
    /**
     * Kept so the same listener can be reattached after onPayClicked clears it.
     */
    private View.OnClickListener payClickListener;
    /**
     * Tracks whether finishReceiver is still registered, because the receiver can unregister
     * itself before onDestroy runs.
     */
    private boolean receiverRegistered;
    private String contentHtml;

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY".equals(intent.getAction()))
            {
                // Unregisters itself and clears the flag before finishing, so onDestroy does not
                // unregister it a second time.
                LocalBroadcastManager.getInstance(CardPaymentActivity.this).unregisterReceiver(finishReceiver);
                receiverRegistered = false;
                finish();
            }
        }
    };

    /**
     * Because closeAndShowMyAds broadcasts this same action, every open instance of this screen,
     * this one included, finishes when a payment completes.
     */
    private void registerCountryReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY");

        LocalBroadcastManager.getInstance(CardPaymentActivity.this)
            .registerReceiver(finishReceiver, intentFilter);

        receiverRegistered = true;
    }

    private void closeAndShowMyAds()
    {
        // Notify to close this activity
        Intent localIntent = new Intent();
        localIntent.setAction("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY");
        // Delivered asynchronously to each receiver registered for the finish action, including
        // this activity's own.
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

        // Notify to show active my ads
        localIntent = new Intent();
        localIntent.setAction("com.renvarix.encuentra24.ACTION_SHOW_MY_ADS_SECTION");
        localIntent.putExtra("EXTRA_KEY_INTENT_MY_ADS_TYPE", "active");
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

        // Finishes right away rather than waiting for its own broadcast to arrive.
        finish();
    }

    private void readExtras()
    {
        Bundle extras = getIntent().getExtras();

        // Without extras, every field keeps its default of 0, null or false.
        if (extras == null)
            return;

        if (extras.containsKey("EXTRA_KEY_INTENT_TOTAL_PRICE"))
            totalPrice = extras.getDouble("EXTRA_KEY_INTENT_TOTAL_PRICE");

        if (extras.containsKey("AD"))
            ad = extras.getParcelable("AD");

        if (extras.containsKey("EXTRA_KEY_INTENT_ITEMS_TO_PAY"))
            itemsToPay = extras.getParcelableArrayList("EXTRA_KEY_INTENT_ITEMS_TO_PAY");

        if (extras.containsKey("EXTRA_KEY_INTENT_IS_USER_PAY"))
        {
            isUserPay = extras.getBoolean("EXTRA_KEY_INTENT_IS_USER_PAY");
            // The plan flag is read only alongside the user-pay key; a missing plan key reads as
            // false.
            isUserPlan = extras.getBoolean("EXTRA_KEY_INTENT_IS_USER_PLAN");
        }

        if (extras.containsKey("EXTRA_KEY_INTENT_AD_EDIT_MODE"))
            adEditMode = extras.getBoolean("EXTRA_KEY_INTENT_AD_EDIT_MODE");
    }

    private void confirmStripePayment()
    {
        // The Stripe widget returns null when the entered card is incomplete or invalid.
        PaymentMethodCreateParams params = cardWidget.getPaymentMethodCreateParams();

        if (params != null)
        {
            ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                .createWithPaymentMethodCreateParams(params, clientSecret);

            // The result comes back through onActivityResult, which hands it to Stripe, which
            // calls onSuccess or onError on this activity.
            stripe.confirmPayment(this, confirmParams);
        }
        else
        {
            // Reattached because onPayClicked removed the listener before calling this method.
            payButton.setOnClickListener(payClickListener);

            hideProgress();

            DialogUtils.showErrorDialog(CardPaymentActivity.this,
                    ResourceStrings.get(R.string.TR_DATOS_NO_VALIDOS),
                    ResourceStrings.get(R.string.TR_REVISE_TARJETA_DE_CREDITO));
        }
    }

    private void hideProgress()
    {
        dismissProgressDialog();
    }

    private void initViews()
    {
        ((TextView) findViewById(R.id.card_payment_amount)).setText(
            ResourceStrings.get(R.string.TR_TOTAL_A_PAGAR) + " $"
            + StaticResources.getInstance().getPriceFormat("CLP").format(totalPrice));

        // Example: a total of 15000 shows the translated label, then " $", then 15000 in the "CLP"
        // price format.
        cardWidget = findViewById(R.id.card_input_widget);
        cardWidget.setShouldShowPostalCode(false);
        // The postal code is neither shown nor required.
        cardWidget.setPostalCodeRequired(false);

        payButton = findViewById(R.id.ll_card_payment_button);
        ((TextView) findViewById(R.id.tv_card_payment_button)).setText(
            ResourceStrings.get(R.string.TR_PAGAR_SEGURO));

        payClickListener = v -> onPayClicked(v);
        payButton.setOnClickListener(payClickListener);

        // Inicializar WebView para el contenido de Stripe
        contentWebView = findViewById(R.id.stripe_content_box);
        contentWebView.setVisibility(View.GONE);
        contentWebView.setBackgroundColor(Color.TRANSPARENT);
        contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        contentWebView.getSettings().setDefaultTextEncodingName("utf-8");

        successLayout = findViewById(R.id.rl_publish_success);

        // Runs alongside the payment request; its answer arrives on a callback and is posted to
        // the UI thread.
        loadCheckoutContent();
    }

    private void initStripe()
    {
        stripe = new Stripe(CardPaymentActivity.this, AppDefaults.stripePublishableKey);

        // Requested at once, so the client secret is usually stored before the user finishes
        // typing the card.
        requestPayment();
    }

    private void onPayClicked(View view)
    {
        showProgress();
        // Cleared so repeated taps cannot start a second confirmation while one is pending.
        payButton.setOnClickListener(null);
        confirmStripePayment();
    }

    private void onRetryClicked(NetworkConnectionDialog dialog, View view)
    {
        dialog.dismiss();
        requestPayment();
    }

    /**
     * The only place clientSecret is set. An OK response with no AdPay or no secret leaves it
     * unchanged and shows nothing, while a failed response shows an error that closes the screen.
     */
    private void handleAdPayResult(ApiResponse response)
    {
        dismissProgressDialog();

        if (response.isOk())
        {
            if (response instanceof AdPayResponse)
            {
                AdPay adPay = ((AdPayResponse) response).getAdPay();

                if (adPay != null)
                {
                    if (adPay.getClientSecret() != null)
                        clientSecret = adPay.getClientSecret();
                }
            }
        }
        else
            DialogUtils.showErrorDialogWithActivityToFinish(CardPaymentActivity.this,
                    ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
    }

    private void handleErrorResponse(ServiceError serviceError)
    {
        dismissProgressDialog();

        // The backend's own message is preferred; a null error or empty message falls back to the
        // generic text. Both dialogs close the activity.
        if (serviceError != null && !StringUtils.isNullOrEmpty(serviceError.getMessage()))
            DialogUtils.showErrorDialogWithActivityToFinish(CardPaymentActivity.this,
                    ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    serviceError.getMessage());
        else
            DialogUtils.showErrorDialogWithActivityToFinish(CardPaymentActivity.this,
                    ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
    }

    private void onSuccessViewClicked(View view)
    {
        AnimationUtilsE24.fadeOut(CardPaymentActivity.this, successLayout, null);
        closeAndShowMyAds();
    }

    private void closeAfterSuccess()
    {
        AnimationUtilsE24.fadeOut(CardPaymentActivity.this, successLayout, null);
        closeAndShowMyAds();
    }

    private void loadCheckoutContent()
    {
        ResponseCallback contentCallback = new ResponseCallback()
        {
            @Override
            public void onCallObtained(String name, ApiResponse response)
            {
                // Only the content-box response is used; any other name is ignored.
                if ("CONTENT_BOX".equals(name))
                {
                    if (response.isOk() && response instanceof ContentResponse)
                        runOnUiThread(() -> showContent(response));
                }
            }

            @Override
            public void onError(ServiceError serviceError)
            {
                // The content is optional, so the WebView simply stays hidden.
            }

            private void showContent(ApiResponse response)
            {
                contentHtml = ((ContentResponse) response).getContent();
                contentWebView.setVisibility(View.VISIBLE);
                // An empty base URL, the HTML as the data, and UTF-8 as its stated charset.
                contentWebView.loadDataWithBaseURL(
                    "",
                    contentHtml,
                    "text/html; charset=utf-8",
                    null,
                    null);
            }
        };

        NetworkService contentService = new NetworkService(new ContentDataSource());
        // 86400000 ms is 24 hours of caching for this content.
        contentService.setCacheTtl(86400000L);
        contentService.execute(new ContentRequest("content_stripe_checkout_info"), contentCallback);
    }

    private void requestPayment()
    {
        // Offline, a retry dialog is shown instead; retrying dismisses it and calls this method
        // again, which checks the connection again.
        if (NetworkUtils.isConnected(CardPaymentActivity.this))
        {
            showProgress();

            NetworkService service = new NetworkService(new AdPayParser());

            if (isUserPay)
            {
                // Only the first item's id is sent for a user payment, with "stripe" as the
                // method.
                PayItem item = (PayItem) itemsToPay.get(0);
                UserPayRequest request = new UserPayRequest(item.getId(), "stripe", null);
                // This activity is the callback; onCallObtained keeps only the pay responses by
                // name.
                service.execute(request, CardPaymentActivity.this);
            }
            else
            {
                AdPayRequest request = new AdPayRequest("stripe", ad.getId(), itemsToPay, null);
                service.execute(request, CardPaymentActivity.this);
            }
        }
        else
        {
            NetworkConnectionDialog dialog = NetworkConnectionDialog
                .newInstance(
                    ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));

            dialog.setReconnectListener(v -> onRetryClicked(dialog, v));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Runs after a successful user payment while the progress dialog from onPayClicked is still
     * showing. Offline it only dismisses progress, so no success overlay appears; a service error
     * does the same.
     */
    private void refreshUserAfterPayment()
    {
        if (NetworkUtils.isConnected(CardPaymentActivity.this))
        {
            NetworkService service = new NetworkService(new UserParser());

            service.execute(new UserInfoRequest(), new ResponseCallback()
            {
                @Override
                public void onCallObtained(String name, ApiResponse response)
                {
                    runOnUiThread(() -> handleUserResponse(response));
                }

                @Override
                public void onError(ServiceError serviceError)
                {
                    dismissProgressDialog();
                }

                private void handleUserResponse(ApiResponse response)
                {
                    // The current user is replaced only by an OK UserResponse; otherwise the old
                    // user stays, but success is still shown.
                    if (response.isOk())
                    {
                        if (response instanceof UserResponse)
                        {
                            User userResponse = ((UserResponse) response).getUser();
                            LoginUtils.getInstance().setCurrentUser(userResponse);
                        }
                    }

                    dismissProgressDialog();
                    showPaymentSuccess();
                }
            });
        }
        else
            dismissProgressDialog();
    }

    private void setupToolbar()
    {
        setSupportActionBar(findViewById(R.id.my_awesome_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ResourceStrings.get(R.string.TR_TARJETA_DE_CREDITO));
    }

    /**
     * Uses the first entry of the user's dialogs map as the description. Iteration order for
     * HashMap is unspecified, so with several entries the chosen message is not fixed.
     */
    private void showPaymentSuccess()
    {
        boolean isDialog = false;
        User user = LoginUtils.getInstance().getCurrentUser();

        if (user != null)
        {
            HashMap<String, String> dialogs = user.getDialogs();

            if (dialogs != null && !dialogs.isEmpty())
            {
                Map.Entry<String, String> entry = dialogs.entrySet().iterator().next();
                String message = entry.getValue();
                TextView tvDescription = findViewById(R.id.tv_publish_success_descript);
                tvDescription.setText(message);
                isDialog = true;
            }
        }

        TextView tvTitle = findViewById(R.id.tv_publish_success);
        tvTitle.setText(ResourceStrings.get(R.string.TR_PAYMENT_SUCCESFUL));

        AnimationUtilsE24.animateReveal(CardPaymentActivity.this, successLayout);

        // With a dialog message the overlay stays until tapped; otherwise it closes by itself
        // after 5000 ms, which is 5 seconds.
        if (isDialog)
            successLayout.setOnClickListener(v -> onSuccessViewClicked(v));
        else
            new Handler().postDelayed(() -> closeAfterSuccess(), 5000);
    }

    private void showProgress()
    {
        showProgressDialog(false);
    }

    @Override
    public void onSuccess(PaymentIntentResult result)
    {
        // Only Succeeded and RequiresPaymentMethod are handled. Any other status only restores the
        // pay button and hides the progress.
        StripeIntent.Status status = result.getIntent().getStatus();

        // Progress is hidden on each path: here directly, or after the user refresh for user
        // payments.
        if (status == StripeIntent.Status.Succeeded)
        {
            // Pago Exitoso
            payButton.setOnClickListener(payClickListener);

            // Plans schedule a user update in 3 minutes (180000 ms), mark the subscription renewed
            // and set the in-memory member plan to the first item's id; this needs a logged-in
            // current user.
            if (isUserPlan)
            {
                // Programar actualización de usuario
                UpdateUserJob.scheduleIfAvailable(this, TimeUnit.MINUTES.toMillis(3));

                AppPreferences.getInstance().markSubscriptionRenewed(LoginUtils.getInstance().getCurrentUser().getId());

                // Actualizar plan en memoria al usuario logueado
                LoginUtils.getInstance().getCurrentUser().setMemberPlan(((PayItem) itemsToPay.get(0)).getId());
            }

            // User payments keep the progress dialog up until refreshUserAfterPayment answers.
            if (isUserPay)
                refreshUserAfterPayment();
            else
            {
                hideProgress();
                showPaymentSuccess();
            }

            // Registrar el evento de que el pago se realizó con éxito
            EventTracker
                .getInstance()
                    .trackEvent("PAYMENT",
                        "PAYMENT_SUCCESS_STRIPE_CREDIT_CARD_FORM",
                        isUserPay ? ((PayItem) itemsToPay.get(0)).getId(): String.valueOf(ad.getId()));
        }
        else if (status == StripeIntent.Status.RequiresPaymentMethod)
        {
            // Pago Fallido
            payButton.setOnClickListener(payClickListener);
            hideProgress();
            DialogUtils.showErrorDialog(CardPaymentActivity.this,
                ResourceStrings.get(R.string.TR_DATOS_NO_VALIDOS),
                ResourceStrings.get(R.string.TR_REVISE_TARJETA_DE_CREDITO));
        }
        else
        {
            payButton.setOnClickListener(payClickListener);
            hideProgress();
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data)
    {
        super.onActivityResult(reqCode, resCode, data);
        // Stripe checks whether the request code is its own and, if so, calls onSuccess or onError
        // on this activity.
        stripe.onPaymentResult(reqCode, data, this);
    }

    @Override
    public void onBackPressed()
    {
        // The cancel event uses the same label rule as the success event, so itemsToPay or ad must
        // be set.
        EventTracker
            .getInstance()
                .trackEvent("PAYMENT",
                    "PAYMENT_CANCEL_STRIPE_CREDIT_CARD_FORM",
                    isUserPay ? ((PayItem) itemsToPay.get(0)).getId() : String.valueOf(ad.getId()));

        super.onBackPressed();
    }

    @Override
    public void onCallObtained(String name, ApiResponse response)
    {
        // Both pay requests use this callback; other names are ignored. The result is moved to the
        // UI thread before views are touched.
        if ("SERVICE_GET_AD_PAY".equals(name) || "USER_PAY".equals(name))
            runOnUiThread(() -> handleAdPayResult(response));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_card_payment);

        readExtras();
        setupToolbar();
        initViews();
        registerCountryReceiver();
        initStripe();
    }

    @Override
    public void onDestroy()
    {
        // Skipped when the receiver already unregistered itself after a finish broadcast.
        if (receiverRegistered)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);

        super.onDestroy();
    }

    @Override
    public void onError(ServiceError serviceError)
    {
        // Service errors are posted to the UI thread, because handleErrorResponse touches dialogs.
        runOnUiThread(() -> handleErrorResponse(serviceError));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onError(Exception e)
    {
        // Stripe confirmation errors restore the pay button and show the exception's own message.
        payButton.setOnClickListener(payClickListener);

        hideProgress();

        DialogUtils.showErrorDialog(CardPaymentActivity.this,
                ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                e.getMessage());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating any items; the toolbar's up arrow is handled in
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Tracked on every resume, not only on first creation.
        EventTracker.getInstance().trackScreen("STRIPE_CREDIT_CARD");

        // Analytics
        Analytics.trackScreenWithPageType(this, "STRIPE_CREDIT_CARD", AnalyticsParams.of("PAGE_TYPE", "ACCOUNT"));
    }
}
