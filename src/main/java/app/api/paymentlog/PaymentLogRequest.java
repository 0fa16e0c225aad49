/*
 * Builds a GET request for one page of the user's payment log, with the constructor argument sent
 * as the page parameter.
 */
package app.api.paymentlog;

import api.ApiRequest;

public class PaymentLogRequest extends ApiRequest
{

    public PaymentLogRequest(int i)
    {
        setName("USER_PAYMENTS");
        setMethod("GET");
        setUrl("https://www.listings.example/api.php/v1/user/paymentlog");
        setPage(i);
    }

    private void setPage(int i)
    {
        addParam("page", String.valueOf(i));
    }
}
