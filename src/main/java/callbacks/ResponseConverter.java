/*
 * Single-method contract that turns a status code into an Object, given a Kotlin Continuation.
 */
package callbacks;

import kotlin.coroutines.Continuation;

public interface ResponseConverter {
    Object convert(int statusCode, Continuation continuation);
}
