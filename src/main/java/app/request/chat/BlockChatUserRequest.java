/*
 * Describes an uncached POST setting whether a chat room's user is blocked, sending room id and
 * flag as body parameters.
 */
package app.request.chat;

import api.ApiRequest;

public class BlockChatUserRequest extends ApiRequest {

    public BlockChatUserRequest(
            final String roomId,
            final boolean isBlocked
    ) {
        setName("POST_BLOCK_USER");

        setMethod("POST");

        setUrl("https://www.classifieds.example/api.php/v1/chat/blockuser");

        setCacheEnabled(false);

        putBodyParam("roomid", roomId);

        putBodyParam("isblocked", isBlocked);
    }
}
