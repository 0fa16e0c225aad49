// Stand-in for the PayPal checkout SDK, which the registry does not serve (a payment service: not
// rebuilt). Only the members the app calls.
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.OrderIntent;

import java.util.List;

public final class Order {
    private final OrderIntent intent;
    private final AppContext appContext;
    private final List<PurchaseUnit> purchaseUnits;

    public Order(OrderIntent intent, AppContext appContext, List<PurchaseUnit> purchaseUnits) {
        this.intent = intent;
        this.appContext = appContext;
        this.purchaseUnits = purchaseUnits;
    }
}
