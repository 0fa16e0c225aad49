/*
 * Builds an uncached PUT that sends a chat message into an existing room. It names the room by id
 * rather than by ad and puts only the message type in the body.
 */
package app.chat.requests;

import api.ApiRequest;

public class PutChatMessageJob extends ApiRequest {

    public PutChatMessageJob(String roomId, int messageType, String message, String idConversation){
        setName("PUT_CHAT_MESSAGE");
        setMethod("PUT");
        setUrl("https://api.classifieds.example/api.php/v1/chat/message");
        setCacheEnabled(false);

        addParam("token",idConversation);
        addParam("roomid", roomId);
        addParam("type", "room-ad");
        putBodyParam("msgType", messageType);
        addParam("message", message);
    }


}
