/*
 * Holds the parameter names and the purchase endpoint path; ENDPOINT evaluates to
 * /private/accounts/{account_id}/purchase, so renaming ACCOUNT_ID also changes its placeholder.
 */
package com.oblera.scm.nextgenapp.payment.ui.choosepayment;

public final class ChoosePaymentConstants {

    // Parameter names
    public static final String ACCOUNT_ID = "account_id";
    public static final String VERSION = "version";

    // API Endpoint
    public static final String ENDPOINT =
            "/private/accounts/{" + ACCOUNT_ID + "}/purchase";
}
