/*
 * Parses a page of messages into a MessagesResponse, appending one Message per entry and attaching
 * the paging State when the reply has one. A null body returns an empty response without setting
 * ok.
 */
package messages;

import com.renvarix.encuentra24.model.Message;
import com.renvarix.encuentra24.model.State;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * {"messages": [message, ...], "state": {"totalPages", ...}}, or {"status": "error", "errors": ...}.
 */
public class MessagesParser extends ResponseCache {

    @Override
    public MessagesResponse load(String data) {
        MessagesResponse response = new MessagesResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // A missing messages array or a non-object entry throws into the catch, which logs
                // and marks the response not ok; messages already appended stay in the list.
                JSONArray messages = json.getJSONArray("messages");
                for (int i = 0; i < messages.length(); i++) {
                    response.getMessages().add(new Message(messages.getJSONObject(i)));
                }
                JSONObject state = json.optJSONObject("state");
                // Without a state object the paging is left unset rather than given a default.
                if (state != null) {
                    response.setPaging(new State(state));
                }
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing messages: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
