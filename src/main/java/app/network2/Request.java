/*
 * Marks a built request; its nested builder sets headers, method and URL, can reset, and builds
 * one.
 */
package app.network2;

import java.util.Map;

public interface Request {
    public interface RequestBuilder {
        RequestBuilder headers(Map map);

        RequestBuilder method(String method);

        RequestBuilder url(String url);

        RequestBuilder reset();

        Request build();
    }
}
