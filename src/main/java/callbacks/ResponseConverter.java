package callbacks;

import gs.d_2;

/**
 * Single-method callback whose result type is left to each implementation.
 */
public interface ResponseConverter {
    Object convert(int statusCode, d_2 continuation);
}
