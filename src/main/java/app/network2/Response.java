/*
 * Read side of a reply: status code, success flag, headers and body.
 */
package app.network2;

import java.util.List;

public interface Response {
    String getHeader(String name);

    int getCode();

    boolean isSuccessful();

    ResponseBody getBody();

    List getHeaders();
}
