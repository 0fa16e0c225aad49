/*
 * Lists what a payment screen's view must support: asking for payment detail or status, opening my
 * ads, ad creation, customer care or the Play Store, showing a voucher or a payment result,
 * toggling loading, and handling web view client errors.
 */
package com.oblera.scm.nextgenapp.presentation.payment.webpay;

import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse;
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentResponse;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.presentation.webview.WebViewClientError;

public interface WebpayPaymentView extends Presenter.View {
    void getPaymentDetail();
    void getPaymentStatus();
    void showMyAds();
    void showAdInsert();
    void contactCustomerCareService();
    void openPlayStore();
    void showVoucher(PaymentResponse paymentResponse);
    void showPaymentResult(DetailResponse detailResponse);
    void setLoading(boolean loading);
    void onWebViewClientError(WebViewClientError errorPage);
}
