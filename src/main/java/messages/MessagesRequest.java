/*
 * Builds the uncached GET for one page of the user's messages; the constructor fixes name, method
 * and URL, and each setter adds its value as a string query parameter.
 */
package messages;

import api.ApiRequest;

/**
 * GET user/message: one page of the user's e-mail messages.
 */
public class MessagesRequest extends ApiRequest {

    public MessagesRequest() {
        setName("USER_MESSAGE");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/message");
        setCacheEnabled(false);
    }

    public void setPage(int page) {
        addParam("page", String.valueOf(page));
    }

    public void setPageSize(int pageSize) {
        addParam("pagesize", String.valueOf(pageSize));
    }
}
