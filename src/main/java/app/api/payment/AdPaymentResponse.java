/*
 * Collects parsed ad payment entries in arrival order; null entries are dropped, and getPayments
 * returns the live list itself, so callers see later additions.
 */
package app.api.payment;

import com.renvarix.encuentra24.model.AdPayment;

import java.util.ArrayList;

import api.ApiResponse;

public class AdPaymentResponse extends ApiResponse
{

    private final ArrayList payments = new ArrayList();

    public AdPaymentResponse()
    {
    }

    public void addPayment(AdPayment adpayment)
    {
        if(adpayment != null)
            payments.add(adpayment);
    }

    public ArrayList getPayments()
    {
        return payments;
    }
}
