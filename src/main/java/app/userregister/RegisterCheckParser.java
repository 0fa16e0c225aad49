/*
 * Reads the register-check reply: an "error" status passes "errors" to parseBody, otherwise it
 * records whether the user is registered, plus any email, mobile and text.
 */
package app.userregister;

import api.ResponseCache;

import org.json.JSONObject;

public class RegisterCheckParser extends ResponseCache {
    @Override
    public RegisterCheckResponse load(String response) {
        RegisterCheckResponse registerCheckResponse = new RegisterCheckResponse();
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if ("error".equals(json.optString("status"))) {
                    registerCheckResponse.setOk(false);
                    registerCheckResponse.parseBody(json.opt("errors"));
                } else {
                    // optBoolean gives false when "result" is absent or not a boolean.
                    registerCheckResponse.setRegistered(json.optBoolean("result"));
                    // isNull is true both for a missing key and for JSON null, so ok becomes true
                    // only when at least one of email or mobile is present.
                    if (!json.isNull("email")) {
                        registerCheckResponse.setEmail(json.optString("email"));
                        registerCheckResponse.setOk(true);
                    }
                    if (!json.isNull("mobile")) {
                        registerCheckResponse.setMobile(json.optString("mobile"));
                        registerCheckResponse.setOk(true);
                    }
                    if (json.has("text") && !json.isNull("text")) {
                        // With ok set, the text is kept with newlines, carriage returns and tabs
                        // removed, so "Hi\n\tthere" becomes "Hithere"; otherwise it goes unchanged
                        // into the message.
                        if (registerCheckResponse.isOk()) {
                            registerCheckResponse.setText(json.optString("text").replace("\n", "").replace("\r", "").replace("\t", ""));
                        } else {
                            registerCheckResponse.setMessage(json.getString("text"));
                        }
                    }
                }
            } catch (Exception e) {
                // Failures here are only printed, not sent to Logger, and mark the response not
                // ok.
                e.printStackTrace();
                registerCheckResponse.setOk(false);
            }
        }
        return registerCheckResponse;
    }
}
