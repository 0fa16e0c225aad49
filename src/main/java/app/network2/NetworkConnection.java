/*
 * One call: bound to a client, given a callback, run by execute.
 */
package app.network2;

public interface NetworkConnection {
    void attach(NetworkClient client);

    void setCallback(NetworkCallback callback);

    Response execute();
}
