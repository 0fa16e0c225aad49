/*
 * Parses a JSON body string, also taking a Kotlin coroutine continuation.
 */
package app.net.parser;

import kotlin.coroutines.Continuation;

public interface ResponseParser {
  Object parse(String jsonBody, Continuation continuation);
}
