/*
 * Holds shared string constants: three values starting with "nga:" that name contact-us, create-ad
 * and my-ads targets, and two endpoint path segments for payment detail and payment status.
 */
package com.oblera.scm.nextgenapp.presentation.payment.webpay;

public final class WebpayPaymentPresenterKt {
    public static final String OVERRIDE_URL_CONTACTUS = "nga:contactus";
    public static final String OVERRIDE_URL_CREATED = "nga:createad";
    public static final String OVERRIDE_URL_MYADS = "nga:myads";
    public static final String PAYMENT_DETAIL_ENDPOINT = "detail";
    public static final String PAYMENT_STATUS_ENDPOINT = "payment";
}
