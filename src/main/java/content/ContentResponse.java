package content;

import api.ApiResponse;

/**
 * The HTML of one content box.
 */
public class ContentResponse extends ApiResponse {
    private String html;

    public String getHtml() {
        return html;
    }

    public String getContent() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
