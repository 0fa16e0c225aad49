// Stand-in for the PayPal checkout SDK, which the registry does not serve (a payment service: not
// rebuilt). Only the members the app calls. Checkout builds the order the app describes and then reports that the
// buyer cancelled, so nothing is ever paid.
package com.paypal.checkout;

import android.os.Handler;
import android.os.Looper;

import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.ErrorInfo;

public final class PayPalCheckout {

    public interface OnApprove {
        void onApprove(Approval approval);
    }

    public interface OnCancel {
        void onCancel();
    }

    public interface OnError {
        void onError(ErrorInfo errorInfo);
    }

    public interface CreateOrder {
        void create(CreateOrderActions actions);
    }

    private static CheckoutConfig config;
    private static OnApprove onApprove;
    private static OnCancel onCancel;
    private static OnError onError;

    private PayPalCheckout() {
    }

    public static void setConfig(CheckoutConfig checkoutConfig) {
        config = checkoutConfig;
    }

    public static void registerCallbacks(OnApprove approve, OnCancel cancel, OnError error) {
        onApprove = approve;
        onCancel = cancel;
        onError = error;
    }

    /** Asks the app for its order, then answers on the main thread as a buyer who cancels. */
    public static void startCheckout(CreateOrder createOrder) {
        if (config == null) {
            if (onError != null) {
                onError.onError(new ErrorInfo("checkout started without a config"));
            }
            return;
        }
        createOrder.create(new CreateOrderActions());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCancel != null) {
                onCancel.onCancel();
            }
        });
    }
}
