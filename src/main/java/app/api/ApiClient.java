/*
 * Declares POST and GET calls to an endpoint, each given a Kotlin Continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface ApiClient {

    Object post(String endpoint, Map body, Continuation cont);

    Object get(String endpoint, Continuation cont);
}
