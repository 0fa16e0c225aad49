// Stand-in for the PayPal checkout SDK, which the registry does not serve (a payment service: not
// rebuilt). Only the members the app calls.
package com.paypal.checkout.config;

import android.app.Application;

import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.UserAction;

public final class CheckoutConfig {
    private final Application application;
    private final String clientId;
    private final Environment environment;
    private final CurrencyCode currencyCode;
    private final UserAction userAction;

    public CheckoutConfig(Application application, String clientId, Environment environment,
                          CurrencyCode currencyCode, UserAction userAction) {
        this.application = application;
        this.clientId = clientId;
        this.environment = environment;
        this.currencyCode = currencyCode;
        this.userAction = userAction;
    }
}
