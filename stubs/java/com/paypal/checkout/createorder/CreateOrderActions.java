// Stand-in for the PayPal checkout SDK, which the registry does not serve (a payment service: not
// rebuilt). Only the members the app calls.
package com.paypal.checkout.createorder;

import com.paypal.checkout.order.Order;

import java.util.UUID;

public final class CreateOrderActions {

    public interface OnOrderCreated {
        void onCreated(String orderId);
    }

    private Order order;

    /** Keeps the order and hands back a new order id. */
    public void create(Order order, OnOrderCreated onOrderCreated) {
        this.order = order;
        if (onOrderCreated != null) {
            onOrderCreated.onCreated(UUID.randomUUID().toString());
        }
    }
}
