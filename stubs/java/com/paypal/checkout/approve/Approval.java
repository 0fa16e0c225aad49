// Stand-in for the PayPal checkout SDK, which the registry does not serve (a payment service: not
// rebuilt). Only the members the app calls.
package com.paypal.checkout.approve;

public final class Approval {

    public static final class Data {
        private final String paymentId;

        public Data(String paymentId) {
            this.paymentId = paymentId;
        }

        public String getPaymentId() {
            return paymentId;
        }
    }

    private final Data data;

    public Approval(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }
}
