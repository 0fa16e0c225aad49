// Stand-in for the PayPal checkout SDK, which the registry does not serve (a payment service: not
// rebuilt). Only the members the app calls.
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.UserAction;

public final class AppContext {
    private final String returnUrl;
    private final String cancelUrl;
    private final String brandName;
    private final String locale;
    private final String landingPage;
    private final String shippingPreference;
    private final UserAction userAction;

    public AppContext(String returnUrl, String cancelUrl, String brandName, String locale,
                      String landingPage, String shippingPreference, UserAction userAction) {
        this.returnUrl = returnUrl;
        this.cancelUrl = cancelUrl;
        this.brandName = brandName;
        this.locale = locale;
        this.landingPage = landingPage;
        this.shippingPreference = shippingPreference;
        this.userAction = userAction;
    }
}
