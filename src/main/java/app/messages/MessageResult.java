/*
 * Carries one parsed Message, set by MessageParser and read back through getMessageItem.
 */
package app.messages;

import com.renvarix.encuentra24.model.Message;

import api.ApiResponse;

public class MessageResult extends ApiResponse {

    private Message message;


    public MessageResult() {
        super();
    }

    public Message getMessageItem() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

}
