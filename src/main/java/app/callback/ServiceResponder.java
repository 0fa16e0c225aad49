package app.callback;

import gs.d_2;

/**
 * Three request-style calls, each taking the continuation last and returning Object.
 */
public interface ServiceResponder {
    Object fetch(String uniqueId, d_2 continuation);

    Object post(String value, d_2 continuation);

    Object put(String endpoint, String method, d_2 continuation);
}
