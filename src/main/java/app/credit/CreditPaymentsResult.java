/*
 * Carries one page of the user's credit history: the paid, bought and credit totals, the max_page
 * count and the payments. CreditPaymentsParser fills it through the setters and addPayment.
 */
package app.credit;

import com.renvarix.encuentra24.model.CreditPayment;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class CreditPaymentsResult extends ApiResponse {

    private double paid;
    private double bought;
    private double credits;
    private int maxPage;
    /**
     * Final and created up front, so addPayment and getPayments never meet null; getPayments
     * returns this same list, not a copy.
     */
    private final List payments = new ArrayList();

    public CreditPaymentsResult(){
    }

    public void addPayment(CreditPayment value) {
        if (payments != null) {
            payments.add(value);
        }
    }

    public double getBought() {
        return bought;
    }

    public double getCredits() {
        return credits;
    }

    public double getPaid() {
        return paid;
    }

    public List getPayments() {
        return payments;
    }

    public void setBought(double bought) {
        this.bought = bought;
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public int getMaxPage() {
        return this.maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }


}
