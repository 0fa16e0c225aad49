/*
 * Builds an uncached POST that starts a chat message about an ad. The conversation id goes as
 * token and the text and fixed room-ad type as parameters, while the ad id and message type go in
 * the body.
 */
package app.chat.requests;

import api.ApiRequest;

public class PostChatMessageJob extends ApiRequest {

    public PostChatMessageJob(long toAdId, int messageType, String message, String idConversation){
        setName("POST_CHAT_MESSAGE");
        setMethod("POST");
        setUrl("https://api.classifieds.example/api.php/v1/chat/message");
        setCacheEnabled(false);

        addParam("token",idConversation);
        putBodyParam("adid", toAdId);
        addParam("type", "room-ad");
        putBodyParam("msgType", messageType);
        addParam("message", message);
    }


}
