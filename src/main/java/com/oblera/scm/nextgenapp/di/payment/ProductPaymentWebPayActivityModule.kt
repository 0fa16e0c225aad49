/*
 * Provides the activity-scoped WebpayPaymentPresenter from the PostWebpayPayment and
 * GetWebpayPaymentDetail use cases. Neither use case is built here, so the component has to get
 * both from elsewhere.
 */
package com.oblera.scm.nextgenapp.di.payment

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.payment.GetWebpayPaymentDetail
import com.oblera.scm.nextgenapp.domain.usecase.payment.PostWebpayPayment
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentPresenter
import dagger.Module
import dagger.Provides

@Module
class ProductPaymentWebPayActivityModule {

    @PerActivity
    @Provides
    fun provideWebPaymentPresenter(
        postWebpayPayment : PostWebpayPayment,
        webpayPaymentDetail: GetWebpayPaymentDetail
    ): WebpayPaymentPresenter {
        return WebpayPaymentPresenter(postWebpayPayment, webpayPaymentDetail)
    }

}
