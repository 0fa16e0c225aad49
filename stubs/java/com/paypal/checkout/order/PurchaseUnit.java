// Stand-in for the PayPal checkout SDK, which the registry does not serve (a payment service: not
// rebuilt). Only the members the app calls.
package com.paypal.checkout.order;

public final class PurchaseUnit {

    public static final class Builder {
        private String description;
        private Amount amount;
        private String invoiceId;
        private String softDescriptor;

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder amount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder invoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
            return this;
        }

        public Builder softDescriptor(String softDescriptor) {
            this.softDescriptor = softDescriptor;
            return this;
        }

        public PurchaseUnit build() {
            return new PurchaseUnit(this);
        }
    }

    private final String description;
    private final Amount amount;
    private final String invoiceId;
    private final String softDescriptor;

    private PurchaseUnit(Builder builder) {
        description = builder.description;
        amount = builder.amount;
        invoiceId = builder.invoiceId;
        softDescriptor = builder.softDescriptor;
    }
}
