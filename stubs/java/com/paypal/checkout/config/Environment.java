// Stand-in for the PayPal checkout SDK, which the registry does not serve (a payment service: not
// rebuilt). Only the members the app calls.
package com.paypal.checkout.config;

public enum Environment {
    LIVE
}
