/*
 * Turns a content box reply into a ContentResponse: an error status keeps its errors, any other
 * object supplies the content text, and invalid JSON gives a not-ok response.
 */
package content;

import org.json.JSONObject;

import api.ResponseCache;

/**
 * Parses a content box reply: {"content": "<html>"}, or {"status": "error", "errors": ...}.
 */
public class ContentDataSource extends ResponseCache {

    @Override
    public ContentResponse load(String body) {
        // A null body returns null, not an empty response, so callers must check for null.
        if (body == null) {
            return null;
        }
        ContentResponse response = new ContentResponse();
        try {
            JSONObject json = new JSONObject(body);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                response.setContent(json.optString("content"));
                response.setOk(true);
            }
        } catch (Exception e) {
            response.setOk(false);
        }
        return response;
    }
}
