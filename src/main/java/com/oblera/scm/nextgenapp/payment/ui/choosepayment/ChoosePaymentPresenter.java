/*
 * When startTransbankPaymentProcess is called, fetches payment data for the given id through
 * PaymentAPIImp and passes the result or the error to the attached view. Each callback checks that
 * a view is still attached. destroy detaches the view, and later callbacks are then dropped.
 */
package com.oblera.scm.nextgenapp.payment.ui.choosepayment;

import com.oblera.scm.nextgenapp.payment.data.remote.PaymentAPIImp;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public class ChoosePaymentPresenter
        extends Presenter<ChoosePaymentContract.View>
        implements ChoosePaymentContract.UserActionsListener
{

    public PaymentAPIImp mPaymentAPIImp;
    private ChoosePaymentContract.EvenBusActions mEvenBusActions;


    public ChoosePaymentPresenter(PaymentAPIImp paymentAPIImp) {
        mPaymentAPIImp = paymentAPIImp;
    }

    /**
     * mEvenBusActions stays null until this is called.
     */
    public void setEventBusActions(ChoosePaymentContract.EvenBusActions eventBusActions) {
        mEvenBusActions = eventBusActions;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void startTransbankPaymentProcess(String adId) {
        // The returned subscription is not kept.
        mPaymentAPIImp.getPaymentData(adId)
                .subscribe(paymentData -> {
                    // Needed because the result can arrive after destroy has set the view to null.
                    if (getView() != null) {
                        getView().showTransbankPaymentProcess(paymentData);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().onErrorGetPaymentData();
                    }
                });
    }

    @Override
    public void startKhipuPaymentProcess() {

    }

    @Override
    public void destroy() {
        setView(null);
    }
}
