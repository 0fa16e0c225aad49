// Stand-in for the PayPal checkout SDK, which the registry does not serve (a payment service: not
// rebuilt). Only the members the app calls.
package com.paypal.checkout.error;

public final class ErrorInfo {
    private final String reason;

    public ErrorInfo(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
