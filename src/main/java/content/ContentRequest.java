package content;

import api.ApiRequest;

/**
 * A content box (HTML text kept on the server) by its id, e.g. "content_publish_info_options_mobile".
 */
public class ContentRequest extends ApiRequest {
    public ContentRequest(String id) {
        setName("CONTENT_BOX");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/content/box");
        addParam("id", id);
    }
}
