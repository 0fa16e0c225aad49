/*
 * Holds a parsed messages reply: the message list is filled through the live list that getMessages
 * returns, since there is no setter, and the paging state stays null until setPaging is called.
 */
package messages;

import com.renvarix.encuentra24.model.Message;
import com.renvarix.encuentra24.model.State;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class MessagesResponse extends ApiResponse {

    private final List<Message> messages = new ArrayList<>();
    private State paging;

    public List<Message> getMessages() {
        return messages;
    }

    /** Null when the reply has no paging data. */
    public State getPaging() {
        return paging;
    }

    public void setPaging(State paging) {
        this.paging = paging;
    }
}
