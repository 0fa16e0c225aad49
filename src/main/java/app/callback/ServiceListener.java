package app.callback;

import gs.d_2;

/**
 * Both methods take the continuation last and return an untyped Object.
 */
public interface ServiceListener {
    Object send(String status, String message, d_2 continuation);

    Object sendSingle(String userResponse, d_2 continuation);
}
