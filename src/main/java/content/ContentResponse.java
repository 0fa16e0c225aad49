/*
 * Holds a content box's HTML; getContent and getHtml both return the one field that
 * ContentDataSource sets.
 */
package content;

import api.ApiResponse;

/**
 * The HTML of a content box.
 */
public class ContentResponse extends ApiResponse {

    private String content;

    public String getContent() {
        return content;
    }

    public String getHtml() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
