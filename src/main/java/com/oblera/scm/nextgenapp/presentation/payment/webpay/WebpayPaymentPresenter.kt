/*
 * Drives a web-based payment screen by routing each URL the web view starts loading to a view
 * action and fetching payment results for the view. Some routed URLs make the view call back into
 * getPaymentStatus or getPaymentDetail, which run one of two use cases. A successful status fetch
 * shows a voucher, and a successful detail fetch shows the result. Either failure shows a
 * DetailResponse whose only non-null field, the eleventh, is "true". destroy disposes both use
 * cases.
 */
package com.oblera.scm.nextgenapp.presentation.payment.webpay

import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentResponse
import com.oblera.scm.nextgenapp.domain.usecase.payment.DetailParams
import com.oblera.scm.nextgenapp.domain.usecase.payment.GetWebpayPaymentDetail
import com.oblera.scm.nextgenapp.domain.usecase.payment.Params
import com.oblera.scm.nextgenapp.domain.usecase.payment.PostWebpayPayment
import com.oblera.scm.nextgenapp.presentation.core.Presenter
import com.oblera.scm.nextgenapp.presentation.webview.BasicWebViewClientView
import com.oblera.scm.nextgenapp.presentation.webview.WebViewClientError

import io.reactivex.observers.DisposableSingleObserver

class WebpayPaymentPresenter(private val postWebpayPayment: PostWebpayPayment,
                             private val getWebpayPaymentDetail: GetWebpayPaymentDetail)
    : Presenter<WebpayPaymentView>(), WebViewActionListener, BasicWebViewClientView {

    override fun getPaymentStatus(paymentId: String, token: String, accountId: String) {

        // Only a successful status fetch goes to showVoucher; every other outcome here and in
        // getPaymentDetail goes to showPaymentResult.
        postWebpayPayment.execute(object : DisposableSingleObserver<PaymentResponse>() {
            override fun onSuccess(paymentResponse: PaymentResponse) {
                view.showVoucher(paymentResponse)
            }

            override fun onError(e: Throwable) {
                println("error payment = $e")
                // A request that fails on this side ends on the payment failure result (fail_on_yapo).
                view.showPaymentResult(DetailResponse(null, null, null, null, null, null, null, null, null, null, "true", null))
            }
        }, Params(paymentId, token, accountId))


    }

    override fun getPaymentDetail(paymentId: String, accountId: String) {
        getWebpayPaymentDetail.execute(object : DisposableSingleObserver<DetailResponse>() {
            override fun onSuccess(detailResponse: DetailResponse) {
                view.showPaymentResult(detailResponse)
            }

            override fun onError(e: Throwable) {
                println("e = $e")
                // This is the same fallback response as a failed payment status fetch, so both
                // failures end on the same result screen.
                view.showPaymentResult(DetailResponse(null, null, null, null, null, null, null, null, null, null, "true", null))
            }
        }, DetailParams(paymentId, accountId))
    }

    override fun onPageStarted(url: String) {
        view.setLoading(true)
        // Loading is switched on before routing, and the Boolean that handleUrl returns is ignored
        // here.
        handleUrl(url)
    }

    override fun onWebViewClientError(error: WebViewClientError) {
        view.onWebViewClientError(error)
    }

    override fun onPageCommitVisible(url: String?) {
        // This clears the loading state that onPageStarted set once the new page's content is
        // visible.
        view.setLoading(false)
    }

    override fun destroy() {
        getWebpayPaymentDetail.dispose()
        postWebpayPayment.dispose()
    }

    // Routes app deep links and payment callback URLs to the matching view action.
    private fun handleUrl(url: String): Boolean {
        // Branches are tried top to bottom and the first match wins. For example, a URL containing
        // both "payment" and "detail" only triggers getPaymentStatus, and "nga:myads?payment=1"
        // only opens my ads.
        return when {
            url.startsWith("nga:createad") -> {
                view.showAdInsert()
                true
            }
            url.startsWith("nga:myads") -> {
                view.showMyAds()
                true
            }
            url.startsWith("nga:contactus") -> {
                view.contactCustomerCareService()
                true
            }
            // The true argument makes this an exact match that ignores case, so an added query
            // string will not match.
            url.equals("market://details?id=cl.yapo", true) -> {
                view.openPlayStore()
                true
            }
            // This matches "payment" anywhere in the URL, including its query.
            url.contains("payment") -> {
                view.getPaymentStatus()
                true
            }
            url.contains("detail") -> {
                view.getPaymentDetail()
                true
            }

            else -> {
                // Unmatched URLs trigger no view action.
                false
            }
        }
    }
}
