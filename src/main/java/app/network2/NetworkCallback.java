/*
 * Reports a connection's outcome: a failure with its exception, or a response.
 */
package app.network2;

import java.io.IOException;

public interface NetworkCallback {
    void onFailure(NetworkConnection call, Exception e);
    void onResponse(NetworkConnection call, Response response) throws IOException;
}
