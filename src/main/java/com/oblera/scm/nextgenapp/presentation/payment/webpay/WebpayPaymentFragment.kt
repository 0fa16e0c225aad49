/*
 * Runs a payment inside a WebView: it POSTs form-encoded fields from the payment model to that
 * model's URL, then sends the user on to a result or post-insert screen once the presenter reports
 * the outcome. The payment model and the ad come from the fragment arguments. The injected
 * presenter is bound to this view and is also handed to the WebView client, so page events go from
 * the web view to the presenter and back into the view callbacks here. The host activity, captured
 * in onAttach, starts the follow-up screens and is finished afterwards. setProductType must be
 * called before showPaymentResult, which picks its destination from that value.
 */
package com.oblera.scm.nextgenapp.presentation.payment.webpay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.pnikosis.materialishprogress.ProgressWheel
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.config.Professional
import com.oblera.scm.nextgenapp.config.vertical.Cars
import com.oblera.scm.nextgenapp.config.vertical.Inmo
import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentResponse
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentYapoGetUrlApiModel
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource
import com.oblera.scm.nextgenapp.models.submodels.Account
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions.PostInsertModule
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment
import com.oblera.scm.nextgenapp.presentation.extensions.gone
import com.oblera.scm.nextgenapp.presentation.extensions.setUp
import com.oblera.scm.nextgenapp.presentation.extensions.visible
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity
import com.oblera.scm.nextgenapp.presentation.payment.result.ResultPaymentActivity
import com.oblera.scm.nextgenapp.presentation.webview.HttpError
import com.oblera.scm.nextgenapp.presentation.webview.SslCertError
import com.oblera.scm.nextgenapp.presentation.webview.WebError
import com.oblera.scm.nextgenapp.presentation.webview.WebViewClientError
import com.oblera.scm.nextgenapp.presentation.webview.YapoWebViewClient
import com.oblera.scm.nextgenapp.utils.DialogFactory
import com.oblera.scm.nextgenapp.utils.IntentsCreator
import dagger.android.support.AndroidSupportInjection
import org.apache.http.util.EncodingUtils
import timber.log.Timber
import java.util.LinkedList

/**
 * Serves both as the host activity's payment listener and as the presenter's view contract, so the
 * activity and the presenter call into the same instance.
 */
class WebpayPaymentFragment : BaseFragment(), ProductPaymentWebPayActivity.OnPaymentListener, WebpayPaymentView {

    companion object {

        const val PAYMENT_DETAIL_RESPONSE = "detail_response"

        /**
         * Store link tried first by openPlayStore; the web link below is the fallback when no app
         * can handle this URI.
         */
        const val ARG_YAPO_NATIVE_MARKET = "market://details?id=com.example.classifieds"
        private const val ARG_YAPO_WEB_MARKET = "https://play.google.com/store/apps/details?id=com.example.classifieds"

        private const val WEBPAY_PAYMENT_METHOD = "webpay"
        private const val PRODUCT_TYPE = "product_type"

        private const val WEEKLY_BUMP = "weekly_bump"
        private const val ARG_COMBO_STANDARD = "at_combo1"
        private const val ARG_COMBO_ADVANCE = "at_combo2"
        private const val ARG_COMBO_PREMIUM = "at_combo3"
        private const val BUMP = "bump"
        private const val INSERTING_FEE = "inserting_fee"
        private const val AUTOFACT = "autofact"
        private const val DAILY_BUMP = "daily_bump"

        /**
         * Keys of the POST body built by getParamsUrl; PARAM_NORMAL is the fixed value always sent
         * under the transaction-type key.
         */
        private const val PARAM_TRANSACTION = "TBK_TIPO_TRANSACCION"
        private const val PARAM_NORMAL = "TR_NORMAL"
        private const val PARAM_SUCCESS = "TBK_URL_EXITO"
        private const val PARAM_FAITURE = "TBK_URL_FRACASO"
        private const val PARAM_AMOUNT = "TBK_MONTO"
        private const val PARAM_ORDER = "TBK_ORDEN_COMPRA"
        private const val PARAM_SESSION = "TBK_ID_SESION"
        private const val PARAM_TOKEN = "TBK_TOKEN"

        private const val CHARSET = "UTF-8"

        private const val ARG_AD = "ad"
        private const val PARAM_PAYMENT_MODEL = "payment_model"

        private const val PARAM_PAY_APPS_SUCCESS = "pay_apps_success"

        /**
         * Product types that send the user to PostInsertActivity instead of ResultPaymentActivity
         * in showPaymentResult.
         */
        private const val UPSELLING_STANDARD_CARS = "upselling_standard_cars"
        private const val UPSELLING_ADVANCED_CARS = "upselling_advanced_cars"
        private const val UPSELLING_PREMIUM_CARS = "upselling_premium_cars"
        private const val UPSELLING_STANDARD_INMO = "upselling_standard_inmo"
        private const val UPSELLING_ADVANCED_INMO = "upselling_advanced_inmo"
        private const val UPSELLING_PREMIUM_INMO = "upselling_premium_inmo"
        private const val UPSELLING_PREMIUM_OTHERS = "upselling_premium_others"
        private const val UPSELLING_ADVANCED_OTHERS = "upselling_advanced_others"
        private const val UPSELLING_STANDARD_OTHERS = "upselling_standard_others"

        fun newInstance(): Fragment {
            return WebpayPaymentFragment()
        }
    }

    /**
     * Read once, on first access; throws NullPointerException if the arguments lack this
     * parcelable, since onSaveInstanceState writes it to the saved bundle and not to the
     * arguments.
     */
    private val mPayment: PaymentYapoGetUrlApiModel by lazy {
        arguments?.getParcelable<PaymentYapoGetUrlApiModel>(PARAM_PAYMENT_MODEL)!!
    }
    private val ad: Ad by lazy {
        arguments?.getParcelable<Ad>(ARG_AD)!!
    }

    /**
     * Built with its own data sources by default; contactCustomerCareService reads the support
     * mail address from it.
     */
    internal var configRepository: ConfigDataRepository =
        ConfigDataRepository(ConfigDataSourceFactory(FireBaseRemoteConfigDataSource(), PaymentConfigDataSource()))

    private var webView: WebView? = null
    private var progressBar: ProgressWheel? = null
    /**
     * Filled by AndroidSupportInjection in onCreate; setupWebView and every status call depend on
     * it.
     */
    lateinit var presenter: WebpayPaymentPresenter
    /**
     * Stays null until setProductType runs; showPaymentResult then falls into its else branch and
     * throws.
     */
    private var productType: String? = null

    /**
     * Java callers see the setter as setActivity.
     */
    @set:JvmName("setActivity")
    var paymentActivity: ProductPaymentWebPayActivity? = null

    override fun getLayoutId(): Int {
        return R.layout.list_notification_loading
    }

    /**
     * Injection must come before super.onCreate so the presenter exists before any view setup.
     * retainInstance keeps this instance, its lazy fields and the presenter across configuration
     * changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    /**
     * The views are looked up before setupWebView, which configures the web view and gives the
     * injected presenter to its client.
     */
    override fun onPrepareFragment(view: View) {
        super.onPrepareFragment(view)
        webView = view.findViewById(R.id.webview_payment)
        progressBar = view.findViewById(R.id.progressbar_payment)
        setupWebView()
    }

    override fun onPreparePresenter() {
        super.onPreparePresenter()
        initializePresenter()
    }

    private fun initializePresenter() {
        presenter.setView(this)
    }

    /**
     * Options are appended in a fixed order. PaymentFailure can appear twice: status "refused"
     * with failOnYapo "true", in a non-cars category for a non-pro user, yields [PaymentFailure,
     * PaymentFailure, CarsBanner].
     */
    private fun buildPostInsertOptions(ad: Ad, detailResponse: DetailResponse): List<PostInsertModule> {
        val optionList = LinkedList<PostInsertModule>()
        val status = detailResponse.status

        if (status == "pending" || status == "refused") {
            optionList.add(PostInsertModule.PaymentFailure)
        }

        if (detailResponse.failOnYapo == "true") {
            optionList.add(PostInsertModule.PaymentFailure)
        }

        // Thanks to short-circuiting, the account is unwrapped only when the category check
        // passes, so a null account throws only for cars or rent/sell categories.
        if (isUserCarPro(ad.category.code, M.getAccountManager().account) || isUserInmoPro(ad.category.code, M.getAccountManager().account)) {
            optionList.add(PostInsertModule.ProUser)
        }

        // CarsBanner is added for every category that is not a cars category.
        if (!Cars.isCarsCategory(ad.category.code)) {
            optionList.add(PostInsertModule.CarsBanner)
        }

        return optionList
    }

    /**
     * The category check runs first; the numeric argument is passed to Professional.isPro
     * unchanged.
     */
    private fun isUserCarPro(categoryCode: String, account: Account?): Boolean {
        return Cars.isCarsCategory(categoryCode) && Professional.isPro(account!!, 2000)
    }

    private fun isUserInmoPro(categoryCode: String, account: Account?): Boolean {
        return Inmo.isRentOrSellSubcategory(categoryCode) && Professional.isPro(account!!, 1000)
    }

    /**
     * Only a first creation posts the payment form; after recreation the page comes back through
     * onViewStateRestored, so the payment is not submitted twice.
     */
    override fun onPrepareSavedInstance(savedInstanceState: Bundle?) {
        super.onPrepareSavedInstance(savedInstanceState)
        if (savedInstanceState == null) {
            startPaymentProcess()
        }
    }

    /**
     * The encoded parameter string becomes the raw POST body, as UTF-8 bytes.
     */
    private fun startPaymentProcess() {
        val params = getParamsUrl(mPayment)
        webView?.postUrl(mPayment.url, EncodingUtils.getBytes(params, CHARSET))
    }

    private fun setupWebView() {
        // CookieManager is a process-wide singleton, so this enables cookies for every WebView in
        // the app, not only this one.
        CookieManager.getInstance().setAcceptCookie(true)
        setUp(webView)
        webView?.webViewClient = YapoWebViewClient(presenter)
    }

    /**
     * An ActivityNotFoundException from the store URI, thrown when no app handles it, falls back
     * to the web link. Either way the payment activity is then finished.
     */
    override fun openPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(ARG_YAPO_NATIVE_MARKET)))
            paymentActivity?.finish()
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(ARG_YAPO_WEB_MARKET)))
            paymentActivity?.finish()
        }
    }

    /**
     * Starts the screen through the host activity with NEW_TASK, CLEAR_TOP and NO_ANIMATION;
     * throws if the fragment is detached and paymentActivity is null.
     */
    override fun showMyAds() {
        val intentAd = AccountActivity.newIntentToMyaAds(context)
        intentAd.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intentAd.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentAd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        paymentActivity!!.startActivity(intentAd)
    }

    /**
     * Uses the same flags and the same host-activity requirement as showMyAds.
     */
    override fun showAdInsert() {
        val intentAd = AdInsertActivity.newIntent(context)
        intentAd.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intentAd.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentAd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        paymentActivity!!.startActivity(intentAd)
    }

    /**
     * If no app can handle the email intent, a dialog showing the support mail address is shown
     * instead.
     */
    override fun contactCustomerCareService() {
        val subject = resources.getString(R.string.bump_contact_subject)
        try {
            startActivity(IntentsCreator.createContactCustomerServiceIntent(
                    subject, configRepository.supportMail))
        } catch (e: ActivityNotFoundException) {
            DialogFactory.createEmailDialog(paymentActivity, configRepository.supportMail).show()
        }
    }

    /**
     * The account id is read from the account manager at call time, not from the payment model.
     */
    override fun getPaymentStatus() {
        presenter.getPaymentStatus(mPayment.payment_id, mPayment.token, M.getAccountManager().accountId)
    }

    override fun getPaymentDetail() {
        presenter.getPaymentDetail(mPayment.payment_id, M.getAccountManager().accountId)
    }

    /**
     * Posts a second form with a single token_ws field. If paymentData is null, both the URL and
     * the token become null, and the body reads "token_ws=null".
     */
    override fun showVoucher(paymentData: PaymentResponse?) {
        webView?.postUrl(paymentData?.url, EncodingUtils.getBytes("token_ws=" + paymentData?.token_ws, CHARSET))
    }

    /**
     * Picks the destination by product type. For example, "bump" opens ResultPaymentActivity,
     * "upselling_premium_cars" opens PostInsertActivity with options from buildPostInsertOptions,
     * and null or any other value throws IllegalStateException.
     */
    override fun showPaymentResult(detailResponse: DetailResponse) {

        val intent: Intent? = when (productType) {
            ARG_COMBO_STANDARD, ARG_COMBO_ADVANCE, ARG_COMBO_PREMIUM, WEEKLY_BUMP,
            INSERTING_FEE, BUMP, AUTOFACT, DAILY_BUMP ->
                Intent(paymentActivity, ResultPaymentActivity::class.java)
            UPSELLING_STANDARD_CARS, UPSELLING_ADVANCED_CARS, UPSELLING_PREMIUM_CARS,
            UPSELLING_STANDARD_INMO, UPSELLING_ADVANCED_INMO, UPSELLING_PREMIUM_INMO, UPSELLING_PREMIUM_OTHERS,
            UPSELLING_ADVANCED_OTHERS, UPSELLING_STANDARD_OTHERS ->
                paymentActivity?.let { PostInsertActivity.newIntent(it, buildPostInsertOptions(ad, detailResponse)) }
            else -> throw IllegalStateException()
        }

        // The intent is null only when the upselling branch runs without a host activity; then
        // nothing is started and nothing is finished.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Every destination gets the same extras: the product type, the ad, a payment-method
            // marker and the detail response.
            intent.putExtra(PRODUCT_TYPE, productType)
            intent.putExtra(ARG_AD, ad)
            intent.putExtra(WEBPAY_PAYMENT_METHOD, WEBPAY_PAYMENT_METHOD)
            intent.putExtra(PAYMENT_DETAIL_RESPONSE, detailResponse)
            paymentActivity?.startActivity(intent)
            paymentActivity?.finish()
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressBar?.visible()
        else progressBar?.gone()
    }

    /**
     * Web and HTTP errors are only logged; only a certificate error reaches the user. On API 23
     * and up the web error carries an error object, while older versions provide a plain code.
     */
    override fun onWebViewClientError(dataError: WebViewClientError) {
        if (dataError is WebError) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val errorCode = dataError.errorData.error?.errorCode
                Timber.d("Web error: $errorCode")
            } else {
                val errorCode = dataError.errorData.errorCode
                Timber.d("Web error: $errorCode")
            }
        } else if (dataError is HttpError) {
            val responseCode = dataError.errorData.errorResponse?.statusCode
            Timber.d("HTTP error: $responseCode ")
        } else if (dataError is SslCertError) {
            // The dialog is given the SslErrorHandler, so whether the page load goes on is decided
            // by the user's choice in that dialog.
            DialogFactory.createCertificateAlertDialog(paymentActivity, dataError.errorData.handler).show()
        }
    }

    /**
     * Accessing mPayment here forces the lazy read from the arguments if it has not happened yet.
     * The web view history is saved into the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(PARAM_PAYMENT_MODEL, mPayment)
        webView?.saveState(outState)
    }

    /**
     * Restores the page history saved in onSaveInstanceState, which takes the place of re-posting
     * the form on recreation.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        webView?.restoreState(savedInstanceState)
    }

    /**
     * LinkedHashMap keeps insertion order, so the fields always appear in the body in the order
     * they are set below.
     */
    private fun getParamsUrl(paymentYapoGetUrlApiModel: PaymentYapoGetUrlApiModel): String {
        val params = LinkedHashMap<String, String?>()
        params[PARAM_AMOUNT] = paymentYapoGetUrlApiModel.amount
        params[PARAM_ORDER] = paymentYapoGetUrlApiModel.payment_id
        params[PARAM_SESSION] = paymentYapoGetUrlApiModel.session_id
        params[PARAM_TRANSACTION] = PARAM_NORMAL
        params[PARAM_SUCCESS] = paymentYapoGetUrlApiModel.success_url
        params[PARAM_FAITURE] = paymentYapoGetUrlApiModel.failure_url
        params[PARAM_TOKEN] = paymentYapoGetUrlApiModel.token

        // Joins the entries as "KEY=value&" (value URL-encoded) in insertion order, then cuts the trailing "&" by
        // taking the length of an identical second build minus one. For example, amount "1000" and
        // payment_id "42" give "TBK_MONTO=1000&TBK_ORDEN_COMPRA=42&...&TBK_TOKEN=<token>". A null
        // field is written as the text "null".
        return buildString {
            for ((key, value) in params) {
                append(key + "=" + Uri.encode(value) + "&")
            }
        }.substring(0, buildString {
            for ((key, value) in params) {
                append(key + "=" + Uri.encode(value) + "&")
            }
        }.length - 1)
    }

    /**
     * Success is inferred only from the current page URL containing the marker. This throws if the
     * web view is gone or no page has been loaded yet.
     */
    override fun isPaymentSuccess(): Boolean {
        return webView!!.url!!.contains(PARAM_PAY_APPS_SUCCESS)
    }

    /**
     * Called by the host; showPaymentResult needs it to be set to one of the known product types.
     */
    fun setProductType(productType: String) {
        this.productType = productType
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any other activity type.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        paymentActivity = activity as ProductPaymentWebPayActivity
    }
}
