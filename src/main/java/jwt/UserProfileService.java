/*
 * Parses the user/jwt reply into a JwtResponse; a null body gives null, and invalid JSON gives a
 * not-ok response.
 */
package jwt;

import org.json.JSONObject;

import api.ResponseCache;

/**
 * Parses the user/jwt reply: {"jwt": "..."}, or {"status": "error", "errors": ...}.
 */
public class UserProfileService extends ResponseCache {

    @Override
    public JwtResponse load(String body) {
        if (body == null) {
            return null;
        }
        JwtResponse response = new JwtResponse();
        try {
            JSONObject json = new JSONObject(body);
            // A reply that lacks jwt counts as a failure even without an error status, and any
            // errors it carries are parsed the same way.
            if ("error".equals(json.optString("status")) || !json.has("jwt")) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                response.setJwt(json.getString("jwt"));
                response.setOk(true);
            }
        } catch (Exception e) {
            response.setOk(false);
        }
        return response;
    }
}
