package content;

import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

/**
 * Parses a content box answer: {"content": "<html>"} on success, {"errors": ...} otherwise.
 */
public class ContentDataSource extends ResponseCache {
    @Override
    public ContentResponse load(String data) {
        ContentResponse response = new ContentResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("content")) {
                response.setHtml(json.optString("content"));
                response.setOk(true);
            } else {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            }
        } catch (Exception e) {
            Logger.error("Error while parsing content box: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
