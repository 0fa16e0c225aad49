/*
 * Builds the GET request for one page of the user's credit history; the page number is sent as the
 * page parameter.
 */
package app.credit;

import api.ApiRequest;

public class UserCreditsRequest extends ApiRequest {

    public UserCreditsRequest(int page) {
        this.setName("USER_PAYMENTS_CREDITS");
        this.setMethod("GET");
        this.setUrl("https://www.classifieds.example/api.php/v1/user/credithistory");
        this.setPage(page);
    }

    private void setPage(int page) {
        this.addParam("page", String.valueOf(page));
    }
}
