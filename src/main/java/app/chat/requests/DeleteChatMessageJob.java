/*
 * Builds an uncached DELETE on the chat message endpoint for one room, sending the conversation id
 * as the token parameter.
 */
package app.chat.requests;

import api.ApiRequest;

public class DeleteChatMessageJob extends ApiRequest {

    public DeleteChatMessageJob(String idConversation, String roomId) {
        setName("DELETE_CHAT_MESSAGE");
        setMethod("DELETE");

        setUrl("https://api.classifieds.example/api.php/v1/chat/message");
        setCacheEnabled(false);

        addParam("token", idConversation);
        addParam("roomid", roomId);

    }

}
