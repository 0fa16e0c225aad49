/*
 * Groups the screen's three roles. ChoosePaymentPresenter implements UserActionsListener to start
 * a payment and calls View back with the fetched PaymentYapoGetUrlApiModel or an error.
 * ChoosePaymentFragment implements View and EvenBusActions, which posts its events and handles
 * message bus registration.
 */
package com.oblera.scm.nextgenapp.payment.ui.choosepayment;

import com.oblera.scm.nextgenapp.data.entity.payment.PaymentYapoGetUrlApiModel;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public class ChoosePaymentContract {
    interface UserActionsListener {
        void startTransbankPaymentProcess(String paymentId);
        void startKhipuPaymentProcess();
    }

    interface View extends Presenter.View {
        void showKhipuPaymentProcess(PaymentYapoGetUrlApiModel getUrlApiModel);
        void showTransbankPaymentProcess(PaymentYapoGetUrlApiModel getUrlApiModel);
        void onErrorGetPaymentData();
    }

    interface EvenBusActions {
        void postEventChoosePayment();
        void postEventKhipuPayment();
        void postEventWebpayPayment();

        /**
         * ChoosePaymentFragment calls registerEventBus in onResume and unregisterEventBus in
         * onPause, so the two must stay paired.
         */
        void registerEventBus();
        void unregisterEventBus();
    }
}
