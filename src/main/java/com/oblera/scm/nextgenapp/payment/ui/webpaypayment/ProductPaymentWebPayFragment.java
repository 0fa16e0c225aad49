/*
 * Runs a payment form inside a WebView. On first view creation it POSTs the payment model's
 * fields, URL-encoded as UTF-8, to the model's url. While a page loads it shows a loading layout,
 * and when the page finishes it swaps the WebView back into the container. handleWebViewUrl
 * intercepts the nga: prefixes and the store URL to open native screens instead. The fragment is
 * retained, so the WebView and its MutableContextWrapper outlive activity recreation: onCreateView
 * points the wrapper at the current activity, onDetach points it at the application context, and
 * onDestroy destroys the view. mPayment is set only in onLoadState, which must therefore run
 * before the first onCreateView posts the form.
 */
package com.oblera.scm.nextgenapp.payment.ui.webpaypayment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentYapoGetUrlApiModel;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.StatefulFragment;
import com.oblera.scm.nextgenapp.utils.DialogFactory;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.IntentsCreator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

/**
 * Opens WebPay platform showing the payment form
 * <p>
 * - {@link android.app.Activity} can listen {@link OnPaymentListener#isPaymentSuccess()} valid results
 */
@Deprecated
public class ProductPaymentWebPayFragment extends StatefulFragment implements ProductPaymentWebPayActivity.OnPaymentListener {
    private static final String TAG = ProductPaymentWebPayFragment.class.getSimpleName();

    /**
     * Store targets for handleWebViewUrl: the native scheme is tried first, and the web page is
     * the fallback when no app handles it.
     */
    private static final String ARG_YAPO_WEB_MARKET = "https://play.google.com/store/apps/details?id=cl.yapo";
    private static final String ARG_YAPO_NATIVE_MARKET = "market://details?id=cl.yapo";

    /**
     * Form field names that getParamsUrl writes into the POST body; TR_NORMAL is sent as the fixed
     * value of the transaction field.
     */
    private static final String PARAM_AMOUNT = "TBK_MONTO";
    private static final String PARAM_ORDER = "TBK_ORDEN_COMPRA";
    private static final String PARAM_SESSION = "TBK_ID_SESION";
    private static final String PARAM_TRANSACTION = "TBK_TIPO_TRANSACCION";
    private static final String PARAM_SUCCESS = "TBK_URL_EXITO";
    private static final String PARAM_FAITURE = "TBK_URL_FRACASO";
    private static final String PARAM_TOKEN = "TBK_TOKEN";
    private static final String PARAM_NORMAL = "TR_NORMAL";
    private static final String ENCODING_UTF8 = "UTF-8";
    /**
     * Substring that marks a success page; it drives both the bump event and isPaymentSuccess.
     */
    private static final String PARAM_PAY_APPS_SUCCESS = "pay_apps_success";

    /**
     * Prefixes the loaded pages use to hand control back to the app; they are matched with
     * startsWith, so anything after the prefix is ignored.
     */
    private static final String OVERRIDE_URL_CREATED = "nga:createad";
    private static final String OVERRIDE_URL_MYADS = "nga:myads";
    private static final String OVERRIDE_URL_CONTACTUS = "nga:contactus";

    private static final String PARAM_PAYMENT_MODEL = "payment_model";
    /**
     * Built here rather than injected, and read only for the support mail address.
     */
    ConfigRepository configRepository = new ConfigDataRepository(new ConfigDataSourceFactory(new FireBaseRemoteConfigDataSource(),
            new PaymentConfigDataSource()));

    /**
     * Matched with contains against productType, so any product type containing this text counts
     * as a bump.
     */
    private static final String BUMP = "bump";

    private FrameLayout mLoadingIndicator;
    private WebView mWebView;
    private MutableContextWrapper mWebViewContext;
    private PaymentYapoGetUrlApiModel mPayment;

    private String productType;

    public static Fragment newInstance() {
        return new ProductPaymentWebPayFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fields, including mWebView, across configuration changes, which is what lets
        // onCreateView reuse an already loaded page.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, final ViewGroup container, Bundle savedInstanceState) {
        // Must come first: getWebView creates mWebViewContext on first use, and the next line
        // dereferences it.
        final WebView webView = getWebView();
        mWebViewContext.setBaseContext(getActivity());
        final FrameLayout loadingIndicator = getLoadingIndicator(layoutInflater, container);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The return value is ignored here, but an intercepted URL still launches its
                // screen from this call.
                handleWebViewUrl(url);
                // Shows the loading layout alone. It is detached from any old parent first,
                // because a View can have only one parent and addView would otherwise throw.
                container.removeAllViews();
                ViewGroup loadingIndicatorParent = (ViewGroup) loadingIndicator.getParent();
                if (loadingIndicatorParent != null) {
                    loadingIndicatorParent.removeView(loadingIndicator);
                }
                container.addView(loadingIndicator);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                container.removeAllViews();

                // The same swap in reverse: the WebView is freed from any old parent and replaces
                // the indicator.
                ViewGroup webViewParent = (ViewGroup) getWebView().getParent();
                if (webViewParent != null) {
                    webViewParent.removeView(getWebView());
                }

                container.addView(getWebView());
                // A finished URL containing pay_apps_success posts PAGE_BUMP_COMPLETE only when
                // productType contains "bump"; a null productType never posts.
                if (url.contains(PARAM_PAY_APPS_SUCCESS) && productType != null && productType.contains(BUMP)) {
                    EventPostHandler.postBusEvent(EventType.PAGE_BUMP_COMPLETE);
                }
            }


            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The page load waits until the dialog calls proceed or cancel on the handler it
                // receives.
                DialogFactory.createCertificateAlertDialog(getActivity(), handler).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading a URL that handleWebViewUrl acted
                // on; the two overloads cover the request-based and string-based callbacks.
                return handleWebViewUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleWebViewUrl(url);
            }
        });

        // Cookies are accepted globally and JavaScript is on for the form, while saved form data
        // and passwords are turned off and the existing form data is cleared.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearFormData();
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);

        // First creation only: the form is posted, and the loading layout stays the fragment's
        // view until onPageFinished swaps in the WebView.
        if (savedInstanceState == null) {
            String query = getParamsUrl(mPayment);
            webView.postUrl(mPayment.url, EncodingUtils.getBytes(query, ENCODING_UTF8));
            return loadingIndicator;
        }

        // On recreation, the retained WebView or the indicator may still sit in the old container;
        // clearing that parent frees the WebView so it can be returned as the new view.
        ViewGroup webViewParent = (ViewGroup) webView.getParent();

        if (webViewParent == null) {
            webViewParent = (ViewGroup) loadingIndicator.getParent();
        }

        if (webViewParent != null) {
            webViewParent.removeAllViews();
        }
        return webView;
    }

    @Override
    public void onSaveState(Bundle bundle) {
        bundle.putParcelable(PARAM_PAYMENT_MODEL, mPayment);
        // The WebView writes its history into the same bundle, next to the payment model.
        getWebView().saveState(bundle);
    }

    @Override
    public void onLoadState(Bundle bundle) {
        mPayment = bundle.getParcelable(PARAM_PAYMENT_MODEL);
        getWebView().restoreState(bundle);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mWebViewContext != null) {
            // Drops the reference to the departing activity while the retained WebView lives on.
            mWebViewContext.setBaseContext(mWebViewContext.getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            // Nulling the field makes the next getWebView call build a fresh WebView and wrapper.
            mWebView = null;
        }
    }

    private WebView getWebView() {
        if (mWebView == null) {
            // The wrapper lets the same WebView be rebased onto each new activity.
            mWebViewContext = new MutableContextWrapper(getActivity());
            mWebView = new WebView(mWebViewContext);
        }
        return mWebView;
    }

    private FrameLayout getLoadingIndicator(LayoutInflater layoutInflater, final ViewGroup container) {
        if (mLoadingIndicator == null) {
            // Inflated once and without a parent, so it can be added to whichever container is
            // current.
            mLoadingIndicator = (FrameLayout) layoutInflater.inflate(R.layout.list_notification_loading, null);
        }
        return mLoadingIndicator;
    }

    private boolean handleWebViewUrl(String url) {
        // The checks run in order and the first match wins; only the store URL is compared whole,
        // ignoring case. Returns true when the URL was handled and false otherwise.
        if (url.startsWith(OVERRIDE_URL_CREATED)) {
            // Both app-screen intents clear the activities above the target, start in a new task
            // and open without animation.
            Intent createAdIntent = AdInsertActivity.newIntent(getActivity());
            createAdIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            createAdIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            createAdIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(createAdIntent);

            return true;
        } else if (url.startsWith(OVERRIDE_URL_MYADS)) {
            Intent myAdIntent = AccountActivity.newIntentToMyaAds(getContext());
            myAdIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            myAdIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myAdIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(myAdIntent);
            return true;
        } else if (url.startsWith(OVERRIDE_URL_CONTACTUS)) {
            contactCustomerService();
            return true;
        } else if (url.equalsIgnoreCase(ARG_YAPO_NATIVE_MARKET)) {
            try {
                // In both branches the hosting activity finishes after the store is opened.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ARG_YAPO_NATIVE_MARKET)));
                getActivity().finish();
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ARG_YAPO_WEB_MARKET)));
                getActivity().finish();
            }
            return true;
        }
        return false;
    }

    private void contactCustomerService() {
        String subject = getResources().getString(R.string.bump_contact_subject);
        // If no app can take the mail intent, the support address is shown in a dialog instead.
        try {
            String contactSupportIntent = configRepository.getSupportMail();
            startActivity(IntentsCreator.createContactCustomerServiceIntent(subject, contactSupportIntent));
        } catch (ActivityNotFoundException ex) {
            String mailIntent = configRepository.getSupportMail();
            DialogFactory.createEmailDialog(getActivity(), mailIntent).show();
        }
    }

    /**
     * Builds the POST body: each pair with a non-null value becomes name=value&, and only the
     * value goes through Uri.encode. For example, an amount of 1500 and a token of "a b" give
     * TBK_MONTO=1500&...&TBK_TOKEN=a%20b. Trimming the last character is always valid, because the
     * transaction pair has a constant value and so at least one pair is always written.
     */
    private String getParamsUrl(PaymentYapoGetUrlApiModel payment) {
        final List<Pair<String, String>> params;
        params = new ArrayList<>(6);
        params.add(new Pair<>(PARAM_AMOUNT, payment.amount));
        params.add(new Pair<>(PARAM_ORDER, payment.payment_id));
        params.add(new Pair<>(PARAM_SESSION, payment.session_id));
        params.add(new Pair<>(PARAM_TRANSACTION, PARAM_NORMAL));
        params.add(new Pair<>(PARAM_SUCCESS, payment.success_url));
        params.add(new Pair<>(PARAM_FAITURE, payment.failure_url));
        params.add(new Pair<>(PARAM_TOKEN, payment.token));
        String urlParameters = "";
        for (Pair<String, String> param : params) {
            if ((param.first != null) && (param.second != null)) {
                urlParameters += param.first.concat("=").concat(Uri.encode(param.second)).concat("&");
            }
        }

        // Return a url without the invalid &
        return urlParameters.substring(0, urlParameters.length() - 1);
    }

    @Override
    public boolean isPaymentSuccess() {
        // True once the URL currently shown contains pay_apps_success.
        return getWebView().getUrl().contains(PARAM_PAY_APPS_SUCCESS);
    }

    public void setProductType(String productType) {
        // Read in onPageFinished to decide whether to post the bump event.
        this.productType = productType;
    }
}
