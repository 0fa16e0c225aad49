/*
 * Shows two payment cards. A tap with a connection posts a click event and requests a payment URL
 * for that method, and the payment_method in the response picks the next screen. Webpay and
 * webpay_plus responses open ProductPaymentWebPayActivity and finish the host. A khipu response
 * opens the returned URL in an app that handles it; if none does, the URL is saved in shared
 * preferences and the user is sent to the store. Arguments from either newInstance are read in
 * onCreate, and onAttach requires the host to be a PaymentYapoActivity.
 */
package com.oblera.scm.nextgenapp.payment.ui.choosepayment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentYapoGetUrlApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.Utils;

public class ChoosePaymentFragment extends BaseFragment
        implements ChoosePaymentContract.View,
        ChoosePaymentContract.EvenBusActions {
    /**
     * Also passed to requestId in getUrlPrepare as the id of the payment URL request.
     */
    private static final String TAG = ChoosePaymentFragment.class.getSimpleName();
    /**
     * ARG_AD and ARG_EMAIL are bundle keys, and ARG_EMAIL also names a request parameter. The keys
     * down to ARG_ITEM_TYPE name request parameters. ARG_WEBPAY, ARG_WEBPAY_PLUS and ARG_KHIPU are
     * payment method values that are sent or matched against the response.
     */
    private static final String ARG_AD = "ad";
    private static final String ARG_PRODUCT = "product";
    private static final String ARG_PAYMENT_METHOD = "paymentMethod";
    private static final String ARG_ACCOUNT_ID = "account_id";
    private static final String PARAM_AUTOFACT = "autofact";
    private static final String ARG_ITEM_ID = "itemId";
    private static final String ARG_ITEM_TYPE = "itemType";
    private static final String ARG_LABEL_CODE = "label";
    private static final String ARG_WEBPAY = "webpay";
    private static final String ARG_WEBPAY_PLUS = "webpay_plus";
    private static final String ARG_KHIPU = "khipu";
    private static final String ARG_EMAIL = "email";

    /**
     * Bundle keys read back only in onCreate; ARG_SELECTED_LABEL_CODE is present only when the
     * five-argument newInstance was used.
     */
    private static final String ARG_PRODUCT_ID = "ArgProductId";
    private static final String ARG_PRODUCT_TYPE = "ArgProductType";
    private static final String ARG_SELECTED_LABEL_CODE = "ArgSelectedLabelCode";

    /**
     * Store listing of the app for the khipu URL: the market scheme is tried first, and the web
     * page is the fallback.
     */
    private static final String ARG_KHIPU_MARKET = "market://details?id=com.khipu.android";
    private static final String ARG_KHIPU_PLAY =
            "https://play.google.com/store/apps/details?id=com.khipu.android";
    /**
     * Serves both as the shared preferences file name and as the key under which a pending khipu
     * URL is saved.
     */
    private static final String ARG_KHIPU_PARAM = "KHIPU_URI";


    @BindView(R.id.payment_khipu)
    CardView paymentKhipu;

    @BindView(R.id.payment_transbank)
    CardView paymentTransbank;

    /**
     * Set in onAttach; the cast throws ClassCastException if the host is any other Activity type.
     */
    private PaymentYapoActivity activity;
    private Ad mAd;
    private String productId;
    private String productType;
    private String mEmail;
    /**
     * Stays null unless given, and then the label parameter is left out of the request.
     */
    private String selectedLabelCode;


    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        activity = (PaymentYapoActivity) act;
    }

    /**
     * Builds a fragment without a label code, so selectedLabelCode stays null and no label
     * parameter is sent.
     */
    public static ChoosePaymentFragment newInstance(Ad ad,
            String productId,
            String productType,
            String email) {
        ChoosePaymentFragment fragment = new ChoosePaymentFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_AD, ad);
        args.putString(ARG_PRODUCT_ID, productId);
        args.putString(ARG_PRODUCT_TYPE, productType);
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Like the four-argument form but also stores selectedLabelCode, which getUrlPrepare sends as
     * the label parameter; passing null here also results in no label being sent.
     */
    public static ChoosePaymentFragment newInstance(Ad ad,
            String productId,
            String productType,
            String selectedLabelCode,
            String email) {
        ChoosePaymentFragment fragment = new ChoosePaymentFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_AD, ad);
        args.putString(ARG_PRODUCT_ID, productId);
        args.putString(ARG_PRODUCT_TYPE, productType);
        args.putString(ARG_SELECTED_LABEL_CODE, selectedLabelCode);
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAd = getArguments().getParcelable(ARG_AD);
            productId = getArguments().getString(ARG_PRODUCT_ID);
            productType = getArguments().getString(ARG_PRODUCT_TYPE);
            if (getArguments().containsKey(ARG_SELECTED_LABEL_CODE)) {
                selectedLabelCode = getArguments().getString(ARG_SELECTED_LABEL_CODE);
            }
            mEmail = getArguments().getString(ARG_EMAIL);
        }

        // Posts the page event each time the fragment is created, including when it is recreated
        // from saved state.
        postEventChoosePayment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_payment;
    }

    @Override
    protected void onPrepareFragment(View view) {
        super.onPrepareFragment(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume means the fragment receives bus events
        // only while it is resumed.
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    @OnClick(R.id.payment_khipu)
    public void khipuPaymentSelected() {
        // Offline taps return early, so no click event is posted and no request is made.
        if (!Utils.isConnected(getActivity())) {
            return;
        }
        postEventKhipuPayment();
        // The screen that opens depends on payment_method in the response, not on which card was
        // tapped.
        getUrlPrepare(ARG_KHIPU);
    }

    @OnClick(R.id.payment_transbank)
    public void transbankPaymentSelected() {
        if (!Utils.isConnected(getActivity())) {
            return;
        }
        postEventWebpayPayment();
        // A response carrying either webpay or webpay_plus opens the same web pay screen.
        getUrlPrepare(ARG_WEBPAY_PLUS);
    }

    /**
     * Builds and sends the payment URL request; the result arrives later through the listener, and
     * the show methods are called only from there.
     */
    private void getUrlPrepare(String paymentMethod) {

        APIRequest.Builder builder = new APIRequest.Builder<>();
        builder.requestId(TAG);
        builder.endpoint(ApiEndpoint.PAYMENT_GET_URL);
        builder.parameter(ARG_ACCOUNT_ID, M.getAccountManager().getAccountId());
        builder.parameter(ARG_PAYMENT_METHOD, paymentMethod);
        builder.parameter(ARG_PRODUCT, productId);
        // The item type is always the literal "ad", whatever productType holds.
        builder.parameter(ARG_ITEM_TYPE, "ad");
        builder.parameter(ARG_EMAIL, mEmail);

        if (selectedLabelCode != null) {
            builder.parameter(ARG_LABEL_CODE, selectedLabelCode);
        }

        builder.cancelSameRequests(true);
        builder.listener(new OnNetworkResponseListener<PaymentYapoGetUrlApiModel>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onErrorGetPaymentData();
            }

            @Override
            public void onResponse(PaymentYapoGetUrlApiModel response) {
                super.onResponse(response);

                // Matched case-insensitively; a value matching none of the three methods leads to
                // no action, and the user stays on this screen.
                if (response.payment_method.equalsIgnoreCase(ARG_WEBPAY)) {
                    showTransbankPaymentProcess(response);
                } else if (response.payment_method.equalsIgnoreCase(ARG_KHIPU)) {
                    showKhipuPaymentProcess(response);
                } else if (response.payment_method.equalsIgnoreCase(ARG_WEBPAY_PLUS)) {
                    showTransbankPaymentProcess(response);
                }
            }
        });

        // Parameters can still be added after the listener because nothing is sent before
        // doRequest. If autofact is enabled in the config and productType equals "autofact", the
        // ad's clean id is sent; otherwise its clean private id is sent. For example, productType
        // "autofact" with the flag off still sends the private id.
        if (ConfigContainer.getConfig().isAutoFactEnabled() && productType.equals(PARAM_AUTOFACT)) {
            builder.parameter(ARG_ITEM_ID, mAd.getCleanId());
        } else {
            builder.parameter(ARG_ITEM_ID, mAd.getCleanPrivateId());
        }

        // The request is built and handed to the traffic manager only here.
        M.getTrafficManager().doRequest(builder.build());
    }

    @Override
    public void showTransbankPaymentProcess(PaymentYapoGetUrlApiModel getUrlApiModel) {
        // Passes the response along with the ad subject, productType and the ad itself to the web
        // pay screen.
        activity.startActivity(
                ProductPaymentWebPayActivity.newIntent(
                        activity,
                        getUrlApiModel,
                        mAd.subject,
                        productType,
                        mAd));

        // Finishing the host removes this screen, so going back from the web pay screen does not
        // return here.
        activity.finish();
    }

    @Override
    public void showKhipuPaymentProcess(PaymentYapoGetUrlApiModel getUrlApiModel) {
        final Intent intentKhipu = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrlApiModel.url));

        // Checking for a handler with MATCH_DEFAULT_ONLY first keeps the direct startActivity
        // below from throwing ActivityNotFoundException.
        if (activity.getPackageManager()
                .queryIntentActivities(intentKhipu, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0) {
            startActivity(intentKhipu);
            activity.finish();
        } else {

            // install KHIPU app from google play

            SharedPreferences.Editor editor =
                    activity.getSharedPreferences(ARG_KHIPU_PARAM, Context.MODE_PRIVATE).edit();

            // Saves the URL under ARG_KHIPU_PARAM in a private preferences file of the same name;
            // apply writes it asynchronously.
            editor.putString(ARG_KHIPU_PARAM, getUrlApiModel.url);
            editor.apply();

            try {
                // If no activity handles the market scheme, the catch opens the web listing
                // instead, and in that branch the host is not finished.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ARG_KHIPU_MARKET)));
                activity.finish();
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ARG_KHIPU_PLAY)));
            }
        }
    }

    @Override
    public void onErrorGetPaymentData() {
        // Every request failure shows the device-offline alert, whatever the VolleyError was.
        Snacks.show(getActivity(), R.string.list_notification_error_message_device_offline, Snacks.ALERT);
    }

    /**
     * The three post methods send fixed EventType values; the two click events fire only after the
     * connectivity check passes.
     */
    @Override
    public void postEventChoosePayment() {
        EventPostHandler.postBusEvent(EventType.PAGE_CHOOSE_PAYMENT);
    }

    @Override
    public void postEventKhipuPayment() {
        EventPostHandler.postBusEvent(EventType.CLICK_KHIPU_PAYMENT);
    }

    @Override
    public void postEventWebpayPayment() {
        EventPostHandler.postBusEvent(EventType.CLICK_WEBPAY_PAYMENT);
    }

    @Override
    public void registerEventBus() {
        M.getMessageBus().register(this);
    }

    @Override
    public void unregisterEventBus() {
        M.getMessageBus().unregister(this);
    }
}
