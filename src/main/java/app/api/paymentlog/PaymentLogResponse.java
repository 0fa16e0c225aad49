/*
 * Holds one page of payment log entries plus a State object that the caller sets and reads back.
 * Entries stay in the order addPayment receives them, and getPayments returns the live list
 * itself.
 */
package app.api.paymentlog;

import com.renvarix.encuentra24.model.Payment;
import com.renvarix.encuentra24.model.State;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class PaymentLogResponse extends ApiResponse
{

    private State state;
    private final List payments = new ArrayList();

    public PaymentLogResponse()
    {
    }

    public void addPayment(Payment payment)
    {
        if(payments != null)
            payments.add(payment);
    }

    public List getPayments()
    {
        return payments;
    }

    public State getState()
    {
        return state;
    }

    public void setState(State state1)
    {
        state = state1;
    }
}
