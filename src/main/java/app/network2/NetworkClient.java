/*
 * Creates connections for requests, sets their timeout and shuts down.
 */
package app.network2;

import java.util.concurrent.TimeUnit;

public interface NetworkClient {
    void shutdown();
    NetworkConnection newCall(Request request);
    void setTimeout(int seconds, TimeUnit timeUnit);
}
