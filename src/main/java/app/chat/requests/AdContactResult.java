/*
 * Ad contact response that adds a second message field, which the parser fills with the error
 * status.
 */
package app.chat.requests;

import api.ApiResponse;

public class AdContactResult extends ApiResponse {
    private String message2;

    public String getMessage2() {
        return message2;
    }

    public void setMessage2(String message2) {
        this.message2 = message2;
    }

}
