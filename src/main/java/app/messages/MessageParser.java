/*
 * Parses a JSON string into a single Message wrapped in a MessageResult. A null input returns an
 * empty result, and malformed JSON is printed and marks the result not ok.
 */
package app.messages;

import com.renvarix.encuentra24.model.Message;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCache;

public class MessageParser extends ResponseCache {

    @Override
    public MessageResult load(String dataStr) {

        MessageResult r = new MessageResult();

        if (dataStr != null) {
            try {
                JSONObject data = new JSONObject(dataStr);
                r.setMessage(new Message(data));

            } catch (JSONException e) {
                e.printStackTrace();
                r.setOk(false);
            }

        }
        return r;
    }
}
