package app.messages;

import api.ApiRequest;

/**
 * GET user/message with an id: one e-mail message, read by MessageParser.
 */
public class MessageRequest extends ApiRequest {

    public MessageRequest() {
        setName("USER_MESSAGE");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/message");
        setCacheEnabled(false);
    }

    public void setId(String id) {
        addParam("id", id);
    }
}
